package com.landedor.trailwayticket.bus;

/**
 * @desc 配送方式传递实体类
 */
public class Delivery {

    private String name;

    /**
     * Stored as posted; the fee shown comes from DeliverTypeEnum by name.
     */
    private int price;

    public Delivery(String name, int price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }
}
