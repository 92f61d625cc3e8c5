/*
 * Tracking step row; TrackDeliverAdapter shows e1 as the time and e2 as the description.
 */
package com.landedor.trailwayticket.http.entity;

public class TrackDeliveryEntity {

    private RowDataEntity rowData;

    public RowDataEntity getRowData() {
        return rowData;
    }

    public static class RowDataEntity {

        private String e1;
        private String e2;

        public String getE1() {
            return e1;
        }

        public String getE2() {
            return e2;
        }
    }
}
