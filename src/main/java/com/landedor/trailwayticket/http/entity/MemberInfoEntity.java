/*
 * Holds one member record as a flat set of string properties, read and written only through
 * matching getter and setter pairs with no validation or derived values. Each property stays null
 * until a setter or a deserializer fills it, and toString shows just three of them.
 */
package com.landedor.trailwayticket.http.entity;

public class MemberInfoEntity {
    // Field names are the server's JSON keys and must not be renamed.

    private String m11;
    private String m10;
    private String m13;
    private String m12;
    private String m15;
    private String m14;
    private String m17;
    private String m16;
    private String m18;
    private String m5;
    private String m4;
    private String m7;
    private String m6;
    private String m1;
    private String m3;
    private String m2;
    private String m9;
    private String m8;
    /**
     * These three fields follow the same plain string pattern as the numbered ones, and their
     * accessors keep the underscores in the method names, so renaming the field or the accessor
     * alone leaves the pair out of step.
     */
    private String __ri__;
    private String __sis__;
    private String __dak__;

    /**
     * Every getter returns the stored reference as it is and every setter overwrites it, so null
     * is accepted and a later set replaces any earlier value.
     */
    public String getM11() {
        return m11;
    }

    public void setM11(String m11) {
        this.m11 = m11;
    }

    public String getM10() {
        return m10;
    }

    public void setM10(String m10) {
        this.m10 = m10;
    }

    public String getM13() {
        return m13;
    }

    public void setM13(String m13) {
        this.m13 = m13;
    }

    public String getM12() {
        return m12;
    }

    public void setM12(String m12) {
        this.m12 = m12;
    }

    public String getM15() {
        return m15;
    }

    public void setM15(String m15) {
        this.m15 = m15;
    }

    public String getM14() {
        return m14;
    }

    public void setM14(String m14) {
        this.m14 = m14;
    }

    public String getM17() {
        return m17;
    }

    public void setM17(String m17) {
        this.m17 = m17;
    }

    public String getM16() {
        return m16;
    }

    public void setM16(String m16) {
        this.m16 = m16;
    }

    public String getM18() {
        return m18;
    }

    public void setM18(String m18) {
        this.m18 = m18;
    }

    public String getM5() {
        return m5;
    }

    public void setM5(String m5) {
        this.m5 = m5;
    }

    public String getM4() {
        return m4;
    }

    public void setM4(String m4) {
        this.m4 = m4;
    }

    public String getM7() {
        return m7;
    }

    public void setM7(String m7) {
        this.m7 = m7;
    }

    public String getM6() {
        return m6;
    }

    public void setM6(String m6) {
        this.m6 = m6;
    }

    public String getM1() {
        return m1;
    }

    public void setM1(String m1) {
        this.m1 = m1;
    }

    public String getM3() {
        return m3;
    }

    public void setM3(String m3) {
        this.m3 = m3;
    }

    public String getM2() {
        return m2;
    }

    public void setM2(String m2) {
        this.m2 = m2;
    }

    public String getM9() {
        return m9;
    }

    public void setM9(String m9) {
        this.m9 = m9;
    }

    public String getM8() {
        return m8;
    }

    public void setM8(String m8) {
        this.m8 = m8;
    }

    public String get__ri__() {
        return __ri__;
    }

    public void set__ri__(String __ri__) {
        this.__ri__ = __ri__;
    }

    public String get__sis__() {
        return __sis__;
    }

    public void set__sis__(String __sis__) {
        this.__sis__ = __sis__;
    }

    public String get__dak__() {
        return __dak__;
    }

    public void set__dak__(String __dak__) {
        this.__dak__ = __dak__;
    }

    /**
     * Only m11, m1 and m3 appear in the output and the other eighteen fields are left out, so a
     * log line from this method does not show the whole record.
     */
    @Override
    public String toString() {
        // String concatenation turns an unset field into the text null inside the quotes, for
        // example m1='null', which looks the same as a field that holds the four-letter string
        // null.
        return "MemberInfoEntity{" +
                "m11='" + m11 + '\'' +
                ", m1='" + m1 + '\'' +
                ", m3='" + m3 + '\'' +
                '}';
    }
}
