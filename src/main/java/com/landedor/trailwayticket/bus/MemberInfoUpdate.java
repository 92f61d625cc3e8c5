/*
 * Marker with no fields for one member-info update notice; it carries no data.
 */
package com.landedor.trailwayticket.bus;

/**
 * @desc 会员信息更新的一次通知
 */
public class MemberInfoUpdate {

    public MemberInfoUpdate() {

    }
}
