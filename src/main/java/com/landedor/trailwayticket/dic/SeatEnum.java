/*
 * Seat letters and berth names, each constant carrying the same string as both type and code, with
 * a lookup from the type string.
 */
package com.landedor.trailwayticket.dic;

/**
 * @desc 座位及铺位
 */
public enum SeatEnum {

    A("A", "A"),
    B("B", "B"),
    C("C", "C"),
    D("D", "D"),
    F("F", "F"),
    UP("上铺", "上铺"),
    MIDDLE("中铺", "中铺"),
    DOWN("下铺", "下铺"),
    /**
     * No seat or berth chosen; the fallback of getEnumFromType, never null.
     */
    X("", "")
    ;

    private String type;

    private String code;


    SeatEnum(String type, String code) {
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
     * Exact match on type: "上铺" gives UP, while "a" or null gives X.
     */
    public static SeatEnum getEnumFromType(String type) {
        SeatEnum[] ses = SeatEnum.values();

        for (SeatEnum se : ses) {

            if (se.getType().equals(type)) {
                return se;
            }
        }

        return X;
    }
}
