/*
 * Carries two int order counts, waitToPayCount and waitToGoCount, fixed at construction and
 * exposed through getters only.
 */
package com.landedor.trailwayticket.bus;

/**
 * @desc 订单列表变化
 */
public class OrderListChanged {

    private int waitToPayCount;
    private int waitToGoCount;

    /**
     * Counts are stored unchecked, so any int value is kept as given.
     */
    public OrderListChanged(int waitToPayCount, int waitToGoCount) {
        this.waitToPayCount = waitToPayCount;
        this.waitToGoCount = waitToGoCount;
    }

    public int getWaitToPayCount() {
        return waitToPayCount;
    }

    public int getWaitToGoCount() {
        return waitToGoCount;
    }
}
