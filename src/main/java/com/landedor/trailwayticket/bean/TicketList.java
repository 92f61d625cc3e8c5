/*
 * Train-list request bean: the travel date plus the departure and arrival stations.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 请求车次列表
 */

public class TicketList extends BaseBean {
    public String date;
    public String fromStation;
    public String toStation;
}
