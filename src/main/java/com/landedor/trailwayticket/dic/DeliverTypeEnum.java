/*
 * Courier options for ticket delivery, each with a label, a code and a fixed price of 20.0 or
 * 30.0. Lookup is by label only, and it returns null for an unknown or null label.
 */
package com.landedor.trailwayticket.dic;

/**
 * @desc 送票快递类型
 */
public enum DeliverTypeEnum {

    YUN_DA("韵达快递", "100",20d),
    SHUN_FENG("顺丰快递", "200",30d);

    private String type;

    private String code;

    private double price;

    DeliverTypeEnum(String type, String code,double price) {
        this.type = type;
        this.code = code;
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Example: "顺丰快递" yields SHUN_FENG, whose getPrice is 30.0.
     */
    public static DeliverTypeEnum getEnumFromType(String type) {
        DeliverTypeEnum[] dtes = DeliverTypeEnum.values();

        for (DeliverTypeEnum dte : dtes) {

            if (dte.getType().equals(type)) {
                return dte;
            }
        }

        return null;
    }
}
