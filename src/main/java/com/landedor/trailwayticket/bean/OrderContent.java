/*
 * Request bean for submitting order content such as passenger name, ID and contact data; every
 * field stays null until the caller sets it.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 请求提交订单的实体类
 */

public class OrderContent extends BaseBean {
    public String memo;
    public String mobile;
    public String idContent;
    public String name;
    public String gender;

    public String passType;
    public String ticketInfo;
    public String idType;
    public String code;
    public String telno;

    public String email;
    public String allowAdjust;
}
