/*
 * Registration request bean; only b3 and b64 start null.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 注册请求
 * 字段名即服务器要求的 JSON 键
 */

public class Register extends BaseBean {
    public String b3;
    public String b64;

    /**
     * The fields below carry fixed defaults, which are sent unless the caller overwrites them.
     */
    public String b2 = "0";

    public String b16 = "1";
    public String b6 = "---";
    public String b9 = "android@localhost.com";
    public String b17 = "android123";

}
