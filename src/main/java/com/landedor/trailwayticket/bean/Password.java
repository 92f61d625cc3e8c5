package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 密码请求的实体类
 * 字段名即服务器要求的 JSON 键
 */

public class Password extends BaseBean {
    /**
     * When b1 is null, toString gives an empty JSON object.
     */
    public String b1;
}
