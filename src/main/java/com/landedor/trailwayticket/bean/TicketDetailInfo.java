package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

/**
 * 获取车次信息
 * 字段名即服务器要求的 JSON 键
 */

public class TicketDetailInfo extends BaseBean {
    /**
     * The underscores are part of the key; Gson emits _q1_ as written.
     */
    public String _q1_;
}
