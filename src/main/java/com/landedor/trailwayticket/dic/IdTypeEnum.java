/*
 * Identity-document types, each with a label and a code from "0" to "4". Label and code lookups
 * return the first match in declaration order. Unmatched or null input falls back to UNKNOWN
 * rather than null.
 */
package com.landedor.trailwayticket.dic;

/**
 * @desc 身份证件类型
 */
public enum IdTypeEnum {

    SHEN_FEN_ZHENG("身份证","0"),
    GANG_AO_TONG_XING_ZHENG("港澳通行证","1"),
    TAI_WAN_TONG_XING_ZHENG("台湾通行证","2"),
    HU_ZHAO("护照","3"),
    UNKNOWN("未知身份类型","4")
    ;

    private String type;

    private String code;


    IdTypeEnum(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public static IdTypeEnum getEnumFromType(String type) {
        IdTypeEnum[] ites = IdTypeEnum.values();

        for (IdTypeEnum ite : ites) {

            if (ite.getType().equals(type)) {
                return ite;
            }
        }

        return UNKNOWN;
    }

    /**
     * UNKNOWN has its own code "4", so "4" and an unmatched code such as "9" both yield UNKNOWN
     * and cannot be told apart.
     */
    public static IdTypeEnum getEnumFromCode(String code) {
        IdTypeEnum[] ites = IdTypeEnum.values();

        for (IdTypeEnum ite : ites) {

            if (ite.getCode().equals(code)) {
                return ite;
            }
        }

        return UNKNOWN;
    }
}
