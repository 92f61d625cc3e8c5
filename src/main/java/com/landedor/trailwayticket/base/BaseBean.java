/*
 * Base for beans whose toString renders their non-static fields as JSON through Gson.
 */
package com.landedor.trailwayticket.base;

import com.google.gson.Gson;

/**
 * 实体类基类，toString 输出 JSON
 */
public class BaseBean {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
