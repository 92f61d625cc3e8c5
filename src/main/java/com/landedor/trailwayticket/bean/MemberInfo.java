/*
 * Member info request bean; m13, m10 and m14 start with preset values, while m3 and m8 start null.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 会员信息
 * 字段名即服务器要求的 JSON 键
 */

public class MemberInfo extends BaseBean {
    public String m13 = "1980-01-01";
    public String m10 = "0";
    public String m3;
    public String m8;
    public String m14 = "0";
}
