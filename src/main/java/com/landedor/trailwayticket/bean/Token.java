package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 请求返回的Token
 * 字段名即服务器要求的 JSON 键
 */

public class Token extends BaseBean {
    /**
     * When f2 is null, toString gives an empty JSON object.
     */
    public String f2;
}
