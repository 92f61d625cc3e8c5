/*
 * Serializable record of public string fields; EditAddress has the same fields without p1.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

import java.io.Serializable;

/**
 * 收货地址
 * 字段名即服务器要求的 JSON 键
 */

public class Address extends BaseBean implements Serializable {
    /**
     * Fixed id, so serialized instances still load after compatible field changes.
     */
    private static final long serialVersionUID = 2870531684562713649L;
    public String a1;
    public String a2;
    public String a3;
    public String a4;
    public String a6;
    public String a7;
    public String a12;
    public String p1;
}
