/*
 * Contact bean that supports Java serialization and prints as JSON through BaseBean.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

import java.io.Serializable;

/**
 * 联系人
 * 字段名即服务器要求的 JSON 键
 */

public class Contact extends BaseBean implements Serializable {
    /**
     * Set explicitly so the serialization version does not depend on the class shape.
     */
    private static final long serialVersionUID = -7536679064985295863L;
    public String c1;
    public String c11;
    public String c2;
    public String c7;
    public String p1;
}
