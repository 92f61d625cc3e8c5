package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 修改密码
 * 字段名即服务器要求的 JSON 键
 */

public class ChangePwd extends BaseBean {
    /**
     * Unset fields are null and are dropped from the toString JSON.
     */
    public String b1;
    public String b2;
}
