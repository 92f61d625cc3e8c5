/*
 * Reply holding one string field, b2, readable through its getter.
 */
package com.landedor.trailwayticket.http.entity;

public class RegStatusEntity {

    private String b2;

    public String getB2() {
        return b2;
    }
}
