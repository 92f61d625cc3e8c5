/*
 * Builds a Retrofit service for a base URL. It uses a fresh OkHttp client that can add fixed
 * headers to every request, string and Gson converters, and RxJava call adapters.
 */
package com.landedor.trailwayticket.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 创建Retrofit服务
 */

public class ApiFactory {

    /**
     * A null headerMap skips the interceptor. The map is read on every request, not copied, so
     * later changes to it affect later calls. The result is an unchecked cast, so T must match
     * clazz.
     */
    public static <T> T createRetrofitService(Class clazz, String baseUrl, final Map<String, String> headerMap) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (headerMap != null) {
            client.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headerMap.entrySet()) {
                        // header() replaces any existing value for that name instead of adding a
                        // second one.
                        request.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(request.build());
                }
            });
        }
        // 请求体已是JSON字符串：Scalars须在Gson之前
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // A new OkHttpClient is built on every call, so services made separately do not share a
        // connection pool.
        return (T) retrofit.create(clazz);
    }
}
