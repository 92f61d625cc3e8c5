/*
 * Gson target for one element of the getCouponList reply: each element holds a rowData object
 * whose c1 string is turned into a CouponType constant through @SerializedName. Each constant
 * carries a price and a display text, which callers read instead of the raw JSON string.
 */
package com.landedor.trailwayticket.http.entity;

import com.google.gson.annotations.SerializedName;

public class CouponListEntity {

    private RowDataEntity rowData;

    public RowDataEntity getRowData() {
        return rowData;
    }

    public void setRowData(RowDataEntity rowData) {
        this.rowData = rowData;
    }

    public static class RowDataEntity {

        private String s1;
        private String __ri__;
        private String __dak__;
        private String c2;
        private CouponType c1;
        private String __sis__;

        /**
         * Same text as the desc of TEN and TWENTY, but separate literals, so changing one does not
         * change the other.
         */
        public static final String COUPON_10 = "-¥10";
        public static final String COUPON_20 = "-¥20";

        public String getS1() {
            return s1;
        }

        public void setS1(String s1) {
            this.s1 = s1;
        }

        public String get__ri__() {
            return __ri__;
        }

        public void set__ri__(String __ri__) {
            this.__ri__ = __ri__;
        }

        public String get__dak__() {
            return __dak__;
        }

        public void set__dak__(String __dak__) {
            this.__dak__ = __dak__;
        }

        public String getC2() {
            return c2;
        }

        public void setC2(String c2) {
            this.c2 = c2;
        }

        public CouponType getC1() {
            return c1;
        }

        public void setC1(CouponType c1) {
            this.c1 = c1;
        }

        public String get__sis__() {
            return __sis__;
        }

        public void set__sis__(String __sis__) {
            this.__sis__ = __sis__;
        }

        public enum CouponType {
            /**
             * Example: "hold.coupon10" gives TEN, price "10" and desc "-¥10"; "used.coupon20"
             * gives PAST_TWENTY, price "20" and an empty desc. Serializing writes the same names
             * back.
             */
            @SerializedName("hold.coupon10")
            TEN("10", "-¥10"),
            @SerializedName("hold.coupon20")
            TWENTY("20", "-¥20"),
            @SerializedName("used.coupon10")
            PAST_TEN("10", ""),
            @SerializedName("used.coupon20")
            PAST_TWENTY("20", "");

            private String price;
            private String desc;

            CouponType(String price, String desc) {
                this.price = price;
                this.desc = desc;
            }

            CouponType() {
            }

            public String getPrice() {
                return price;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
