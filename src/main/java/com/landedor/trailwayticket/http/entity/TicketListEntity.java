/*
 * Ticket search row wrapper. Its rowData holds t-prefixed fields plus a zN and a pN string for
 * each N from 2 to 12. Only the inner row is Serializable, so a row can be passed as a
 * Serializable extra while the wrapper cannot.
 */
package com.landedor.trailwayticket.http.entity;

import java.io.Serializable;

public class TicketListEntity {

    private RowDataEntity rowData;

    public RowDataEntity getRowData() {
        return rowData;
    }

    /**
     * Every value is a String as received, so convert before any arithmetic. Any key missing from
     * the reply leaves its field null.
     */
    public static class RowDataEntity implements Serializable {

        /**
         * Fixed id: after adding fields, older serialized rows still load, with the new fields
         * null.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Only t1, t2, t8, t10, t11 and t12 have setters; the rest are read-only after parsing.
         */
        private String t1;
        private String t2;
        private String t8;
        private String t10;
        private String t11;
        private String t12;
        private String t15;
        private String t19;
        private String t20;
        private String t27;
        private String t28;
        /**
         * The names z2 to z12 match the SeatTypeEnum constants, whose codes are the strings "2" to
         * "12", so code "10" corresponds to z10 and p10.
         */
        private String z2;
        private String z3;
        private String z4;
        private String z5;
        private String z6;
        private String z7;
        private String z8;
        private String z9;
        private String z10;
        private String z11;
        private String z12;
        /**
         * The pN fields pair one to one with the zN fields above; neither set has an index 1.
         */
        private String p2;
        private String p3;
        private String p4;
        private String p5;
        private String p6;
        private String p7;
        private String p8;
        private String p9;
        private String p10;
        private String p11;
        private String p12;

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public String getT2() {
            return t2;
        }

        public void setT2(String t2) {
            this.t2 = t2;
        }

        public String getT8() {
            return t8;
        }

        public void setT8(String t8) {
            this.t8 = t8;
        }

        public String getT10() {
            return t10;
        }

        public void setT10(String t10) {
            this.t10 = t10;
        }

        public String getT11() {
            return t11;
        }

        public void setT11(String t11) {
            this.t11 = t11;
        }

        public String getT12() {
            return t12;
        }

        public void setT12(String t12) {
            this.t12 = t12;
        }

        public String getT15() {
            return t15;
        }

        public String getT19() {
            return t19;
        }

        public String getT20() {
            return t20;
        }

        public String getT27() {
            return t27;
        }

        public String getT28() {
            return t28;
        }

        /**
         * No getter takes a class code, so callers must map a SeatTypeEnum code to one of these
         * getters themselves.
         */
        public String getZ2() {
            return z2;
        }

        public String getZ3() {
            return z3;
        }

        public String getZ4() {
            return z4;
        }

        public String getZ5() {
            return z5;
        }

        public String getZ6() {
            return z6;
        }

        public String getZ7() {
            return z7;
        }

        public String getZ8() {
            return z8;
        }

        public String getZ9() {
            return z9;
        }

        public String getZ10() {
            return z10;
        }

        public String getZ11() {
            return z11;
        }

        public String getZ12() {
            return z12;
        }

        public String getP2() {
            return p2;
        }

        public String getP3() {
            return p3;
        }

        public String getP4() {
            return p4;
        }

        public String getP5() {
            return p5;
        }

        public String getP6() {
            return p6;
        }

        public String getP7() {
            return p7;
        }

        public String getP8() {
            return p8;
        }

        public String getP9() {
            return p9;
        }

        public String getP10() {
            return p10;
        }

        public String getP11() {
            return p11;
        }

        public String getP12() {
            return p12;
        }
    }
}
