/*
 * Wrapper for one contact list element; rowData can be replaced and holds string fields.
 */
package com.landedor.trailwayticket.http.entity;

public class ContactListEntity {

    private RowDataEntity rowData;

    public RowDataEntity getRowData() {
        return rowData;
    }

    public void setRowData(RowDataEntity rowData) {
        this.rowData = rowData;
    }

    /**
     * Only c1, c2 and c7 have setters, so only they can be changed after parsing. With Gson's
     * default naming, every field comes from the JSON key of the same name.
     */
    public static class RowDataEntity {

        private String c1;
        private String c2;
        private String c3;
        private String c5;
        private String c7;
        private String c8;
        private String c11;

        public String getC1() {
            return c1;
        }

        public void setC1(String c1) {
            this.c1 = c1;
        }

        public String getC2() {
            return c2;
        }

        public void setC2(String c2) {
            this.c2 = c2;
        }

        public String getC3() {
            return c3;
        }

        public String getC5() {
            return c5;
        }

        public String getC7() {
            return c7;
        }

        public void setC7(String c7) {
            this.c7 = c7;
        }

        public String getC8() {
            return c8;
        }

        public String getC11() {
            return c11;
        }
    }
}
