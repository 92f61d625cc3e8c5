/*
 * Logged-in user state, including token and session id; it is not a BaseBean, so toString gives no
 * JSON.
 */
package com.landedor.trailwayticket.bean;

/**
 * 登录用户
 */

public class User {
    public String account;// 账号
    public String password;
    public String token;
    public String loginSessionId;
    public String name;
    public String tel;// 手机号
    public String jifen; // 积分
}
