/*
 * Builds Retrofit service proxies for the API interfaces, passing the class, a base URL and an
 * optional header map to ApiFactory. Every createApi overload ends there; createApi(Class) and
 * createApi(Class, String) add the login session header, while the others send only the caller's
 * map.
 */
package com.landedor.trailwayticket.http;

import com.landedor.trailwayticket.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class ApiUtil {

    public static String getBaseUrl() {
        return System.getProperty("trailway.baseUrl", "https://m.ticketing.example/ktpw-android-api/");
    }


    public static <T> T createApi(Class clazz) {
        return createApi(clazz, getBaseUrl());
    }

    public static <T> T createApi(Class clazz, Map<String, String> headerMap) {
        return ApiFactory.createRetrofitService(clazz, getBaseUrl(), headerMap);
    }

    public static <T> T createApi(Class clazz, String baseUrl) {
        // Login is checked once, while the service is built, so the header map handed over
        // reflects the login state at that moment.
        if (AppUtil.isLogin()) {
            Map<String, String> headerMap = new HashMap<String, String>();
            headerMap.put("userSessionId", AppUtil.getUser().loginSessionId);
            return createApi(clazz, baseUrl, headerMap);
        }
        return createApi(clazz, baseUrl, null);
    }

    public static <T> T createApi(Class clazz, String baseUrl, Map<String, String> headerMap) {
        return ApiFactory.createRetrofitService(clazz, baseUrl, headerMap);
    }

}
