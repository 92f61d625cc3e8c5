/*
 * Carries an address-list entity as notice that an address changed; the no-argument constructor
 * leaves the entity null.
 */
package com.landedor.trailwayticket.bus;

import com.landedor.trailwayticket.http.entity.AddressListEntity;

/**
 * @desc 地址变化
 */
public class AddressChanged {

    private AddressListEntity entity;

    public AddressChanged() {

    }

    public AddressChanged(AddressListEntity entity) {
        this.entity = entity;
    }

    public AddressListEntity getEntity() {
        return entity;
    }
}
