/*
 * Fee types, each pairing a display label with a code string, plus lookups from label or code back
 * to the constant. Both lookups scan values() in declaration order and return null when nothing
 * matches.
 */
package com.landedor.trailwayticket.dic;

/**
 * @desc 费用类型枚举
 */
public enum CostTypeEnum {

    FUWUFEI("火车票服务费","S001.F001"),
    TWENTY_PEISONGFEI("20块配送费", "S001.F002"),
    THRTY_PEISONGFEI("30块配送费", "S001.F004"),
    ZHIDINGFEI("置顶费","S001.F003"),
    JIDONGPEISONGFEI("机动配送费","S001.F005"),
    BAOXIANDANYI("保险单一", "C002.B001")
    ;

    private String type;

    private String code;


    CostTypeEnum(String type, String code) {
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
     * A null type matches nothing, because equals on a non-null label returns false, so the result
     * is null rather than an exception.
     */
    public static CostTypeEnum getEnumFromType(String type) {
        CostTypeEnum[] ctes = CostTypeEnum.values();

        for (CostTypeEnum cte : ctes) {

            if (cte.getType().equals(type)) {
                return cte;
            }
        }

        return null;
    }

    public static CostTypeEnum getEnumFromCode(String code) {
        CostTypeEnum[] ctes = CostTypeEnum.values();

        for (CostTypeEnum cte : ctes) {

            if (cte.getCode().equals(code)) {
                return cte;
            }
        }

        return null;
    }
}
