package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 在编辑地址界面提交信息到服务器的实体类
 * 字段名即服务器要求的 JSON 键
 */

public class EditAddress extends BaseBean {

    /**
     * Same keys as Address without p1.
     */
    public String a1;
    public String a2;
    public String a3;
    public String a4;
    public String a6;
    public String a7;
    public String a12;

}
