/*
 * Realm-persisted city record, keyed by name and ordered by pinyin, so city lists can be sorted
 * alphabetically by romanization.
 */
package com.landedor.trailwayticket.bean;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class CityRealm implements Comparable<CityRealm>, RealmModel {

    /**
     * Realm primary key, so each stored city name is unique.
     */
    @PrimaryKey
    public String name;
    public String pinyin;
    public String cityCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public int compareTo(CityRealm another) {

        // Plain lexicographic String comparison, so "beijing" sorts before "shanghai"; a null
        // pinyin on either side throws NullPointerException.
        return this.pinyin.compareTo(another.pinyin);
    }
}
