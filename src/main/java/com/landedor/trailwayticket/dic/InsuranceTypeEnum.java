/*
 * Insurance choices, each with a label and a code, plus a label lookup that returns null when
 * nothing matches.
 */
package com.landedor.trailwayticket.dic;

/**
 * @desc 保险类型
 */
public enum InsuranceTypeEnum {

    NEED("¥20x1份","100"),
    DO_NOT_NEED("不需要","200");

    private String type;

    private String code;

    /**
     * String.format(DO_NEED, 1) gives "¥20x1份", which equals NEED's label. A count of 2 gives
     * "¥20x2份", which getEnumFromType maps to null.
     */
    public static final String DO_NEED = "¥20x%d份";

    public static final String NO_NEED = "不需要";


    InsuranceTypeEnum(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public static InsuranceTypeEnum getEnumFromType(String type) {
        InsuranceTypeEnum[] ites = InsuranceTypeEnum.values();

        for (InsuranceTypeEnum ite : ites) {

            if (ite.getType().equals(type)) {
                return ite;
            }
        }

        return null;
    }
}
