/*
 * Station list row; RealmHelper.insertStations copies s1, s2 and s4 into a CityRealm's name,
 * pinyin and city code.
 */
package com.landedor.trailwayticket.http.entity;

public class StationsEntity {

    private RowDataEntity rowData;

    public RowDataEntity getRowData() {
        return rowData;
    }

    public static class RowDataEntity {

        private String s1;
        private String s2;
        private String s4;

        public String getS1() {
            return s1;
        }

        public String getS2() {
            return s2;
        }

        public String getS4() {
            return s4;
        }
    }
}
