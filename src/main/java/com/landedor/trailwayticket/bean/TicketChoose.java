/*
 * Holds the ticket-type selection for one station pair; it is not a BaseBean, so toString is
 * Object's.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.dic.SeatTypeEnum;

/**
 * 票型选择 实体类
 */

public class TicketChoose {
    /**
     * Distinct int codes stored in trainType, one for each group of train letters.
     */
    public static final int TRAIN_TYPE_G_C = 1000;
    public static final int TRAIN_TYPE_D = 1001;
    public static final int TRAIN_TYPE_K_T_Z = 1002;
    public static final int TRAIN_TYPE_L_Y = 1003;

    /**
     * 出发站 到达站
     */
    public String startStation;
    public String endStation;
    /**
     * 车次类型
     */
    public int trainType;
    /**
     * 票型
     */
    public SeatTypeEnum seatType;
    /**
     * 是否有票
     */
    public boolean hasTicket;



}
