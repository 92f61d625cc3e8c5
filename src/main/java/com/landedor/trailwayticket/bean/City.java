/*
 * Plain city holder with name, pinyin and code, not stored in Realm.
 */
package com.landedor.trailwayticket.bean;

/**
 * 城市BEAN
 */

public class City {
    public String name;
    public String pinyin;
    public String cityCode;
}
