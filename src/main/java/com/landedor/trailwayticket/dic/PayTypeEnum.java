/*
 * Pay methods as pairs of display name and code, with linear lookups from either value.
 */
package com.landedor.trailwayticket.dic;

/**
 * @desc 支付方式
 */
public enum PayTypeEnum {

    WEIXIN("微信支付", "1"),
    YINLIAN("银联支付", "2"),
    /**
     * Fallback for both lookups; returned instead of null when no constant matches.
     */
    UNKNOWN("未知支付方式", "")
    ;

    private String type;

    private String code;


    PayTypeEnum(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    /**
     * Needs an exact, case-sensitive match; a null argument matches no constant, because equals is
     * called on the constant's type.
     */
    public static PayTypeEnum getEnumFromType(String type) {
        PayTypeEnum[] ptes = PayTypeEnum.values();

        for (PayTypeEnum pte : ptes) {

            if (pte.getType().equals(type)) {
                return pte;
            }
        }

        return UNKNOWN;
    }

    /**
     * Scans in declaration order and returns the first match: "2" gives YINLIAN, while "3" or null
     * falls through to UNKNOWN.
     */
    public static PayTypeEnum getEnumFromCode(String code) {
        PayTypeEnum[] ptes = PayTypeEnum.values();

        for (PayTypeEnum pte : ptes) {

            if (pte.getCode().equals(code)) {
                return pte;
            }
        }

        return UNKNOWN;
    }
}
