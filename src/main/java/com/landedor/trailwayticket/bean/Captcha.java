/*
 * Request bean carrying the phone number for a verification-code request.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 请求验证码
 */

public class Captcha extends BaseBean {
    public String phone_no;
}
