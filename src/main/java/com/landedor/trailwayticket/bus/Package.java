/*
 * Holds one ticket-package content string set at construction and read back through getContent.
 */
package com.landedor.trailwayticket.bus;

/**
 * @desc 车票套餐
 */
public class Package {

    private String content;

    public Package(String content) {
        this.content = content;

    }

    public String getContent() {
        return content;
    }
}
