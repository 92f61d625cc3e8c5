/*
 * Wrapper for one address list element, whose rowData holds string fields readable only through
 * getters.
 */
package com.landedor.trailwayticket.http.entity;

public class AddressListEntity {

    private RowDataEntity rowData;

    public RowDataEntity getRowData() {
        return rowData;
    }

    /**
     * With Gson's default naming, each field is filled from the JSON key of the same name. Unlike
     * Address, it has a11 and no p1, and it has no setters.
     */
    public static class RowDataEntity {

        private String a1;
        private String a2;
        private String a3;
        private String a4;
        private String a6;
        private String a7;
        private String a11;
        private String a12;

        public String getA1() {
            return a1;
        }

        public String getA2() {
            return a2;
        }

        public String getA3() {
            return a3;
        }

        public String getA4() {
            return a4;
        }

        public String getA6() {
            return a6;
        }

        public String getA7() {
            return a7;
        }

        public String getA11() {
            return a11;
        }

        public String getA12() {
            return a12;
        }
    }
}
