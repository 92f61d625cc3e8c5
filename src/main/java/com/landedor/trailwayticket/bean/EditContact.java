/*
 * Contact fields submitted from the edit screen: the same keys as Contact, without p1.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 在编辑联系人界面提交信息到服务器的实体类
 * 字段名即服务器要求的 JSON 键
 */

public class EditContact extends BaseBean {

    public String c1;
    public String c11;
    public String c2;
    public String c7;

}
