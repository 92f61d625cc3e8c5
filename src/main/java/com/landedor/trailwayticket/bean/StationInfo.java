/*
 * Request parameters that identify a train for a train-detail lookup.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 请求车次详情 入参
 */

public class StationInfo extends BaseBean {
    public String train_no;
    public String train_code;
}
