/*
 * Wrapper for a station info row holding four string fields, n2 to n5, with getters only.
 */
package com.landedor.trailwayticket.http.entity;

public class StationInfoEntity {

    private RowDataEntity rowData;

    public RowDataEntity getRowData() {
        return rowData;
    }

    /**
     * With Gson's default naming, fields come from the JSON keys of the same names.
     */
    public static class RowDataEntity {

        private String n2;
        private String n3;
        private String n4;
        private String n5;

        public String getN2() {
            return n2;
        }

        public String getN3() {
            return n3;
        }

        public String getN4() {
            return n4;
        }

        public String getN5() {
            return n5;
        }
    }
}
