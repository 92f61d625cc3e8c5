/*
 * Holds one payment-type string set at construction and exposed read-only.
 */
package com.landedor.trailwayticket.bus;

/**
 * @desc 支付方式传递实体类
 */
public class PayType {

    private String type;

    public PayType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
