package com.landedor.trailwayticket.dic;

/**
 * @desc 座位类型
 */
public enum SeatTypeEnum {

    /**
     * zN names the class whose tickets left and price are the zN and pN fields of a ticket row;
     * its code is N.
     */
    z2("高级软卧", "2"),
    z3("其他", "3"),
    z4("软卧", "4"),
    z5("软座", "5"),
    z6("特等座", "6"),
    z7("无座", "7"),
    z8("硬座", "8"),
    z9("硬卧", "9"),
    z10("二等座", "10"),
    z11("一等座", "11"),
    z12("商务座", "12"),
    /**
     * Fallback for both lookups; returned instead of null when no constant matches.
     */
    UNKNOWN("未知座位类型", "")
    ;

    private String type;

    private String code;


    SeatTypeEnum(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public static SeatTypeEnum getEnumFromType(String type) {
        SeatTypeEnum[] stes = SeatTypeEnum.values();

        for (SeatTypeEnum ste : stes) {

            if (ste.getType().equals(type)) {
                return ste;
            }
        }

        return UNKNOWN;
    }

    public static SeatTypeEnum getEnumFromCode(String code) {
        SeatTypeEnum[] stes = SeatTypeEnum.values();

        for (SeatTypeEnum ste : stes) {

            if (ste.getCode().equals(code)) {
                return ste;
            }
        }

        return UNKNOWN;
    }
}
