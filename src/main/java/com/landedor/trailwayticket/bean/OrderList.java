package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 订单列表的请求实体类
 * 字段名即服务器要求的 JSON 键
 */

public class OrderList extends BaseBean {
    /**
     * When f1 is null, toString gives an empty JSON object.
     */
    public String f1;
}
