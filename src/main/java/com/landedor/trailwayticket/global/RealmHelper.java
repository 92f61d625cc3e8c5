package com.landedor.trailwayticket.global;

import com.landedor.trailwayticket.bean.CityRealm;
import com.landedor.trailwayticket.http.entity.StationsEntity;

import io.realm.Realm;

/**
 * 数据库操作
 */
public class RealmHelper {

    /**
     * 保存车站信息
     * Opens and closes its own Realm, so it may run on any thread. name is the primary key, so a
     * station already stored is updated rather than duplicated.
     */
    public static void insertStations(final StationsEntity[] stationsEntities) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < stationsEntities.length; i++) {
                        CityRealm city = new CityRealm();
                        city.setName(stationsEntities[i].getRowData().getS1());
                        city.setPinyin(stationsEntities[i].getRowData().getS2());
                        city.setCityCode(stationsEntities[i].getRowData().getS4());
                        realm.copyToRealmOrUpdate(city);
                    }
                }
            });
        } finally {
            realm.close();
        }
    }
}
