/*
 * Marker with no fields, signalling that contacts changed; instances carry no data.
 */
package com.landedor.trailwayticket.bus;

/**
 * @desc 联系人变化
 */
public class ContactChanged {

    public ContactChanged() {

    }
}
