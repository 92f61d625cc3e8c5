/*
 * Holds one Date set at construction and hands back that same reference.
 */
package com.landedor.trailwayticket.bus;

import java.util.Date;

/**
 * @desc 日历传递实体类
 */
public class CalendarDate {

    private Date date;

    public CalendarDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
