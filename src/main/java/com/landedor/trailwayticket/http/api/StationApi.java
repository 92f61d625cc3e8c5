/*
 * Retrofit declarations for the station list and train info queries; each returns an RxJava
 * Observable, and both calls carry date and key query parameters.
 */
package com.landedor.trailwayticket.http.api;

import com.landedor.trailwayticket.http.entity.StationInfoEntity;
import com.landedor.trailwayticket.http.entity.StationsEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface StationApi {

    String STATIONS = "list/stations/0";

    String STATION_INFO = "list/train.info/0";

    @GET(STATIONS)
    Observable<StationsEntity[]> loadStations(@Query("date") String date, @Query("key") String key);

    /**
     * encoded = true makes Retrofit insert json as is, so the caller must percent-encode it first.
     */
    @GET(STATION_INFO)
    Observable<StationInfoEntity[]> loadStationInfo(@Query(value = "json", encoded = true) String json, @Query("date") String date, @Query("key") String key);

}
