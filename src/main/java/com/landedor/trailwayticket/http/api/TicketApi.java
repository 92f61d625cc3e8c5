/*
 * Retrofit declarations for ticket search, order creation, update, submission, lookup and delivery
 * tracking, resolved against the base URL the service is built with. Each method returns an RxJava
 * Observable; with Retrofit's Rx call adapter the request goes out when the Observable is
 * subscribed. Every call appends date and key query parameters, and the three list queries also
 * take a json parameter inserted without re-encoding.
 */
package com.landedor.trailwayticket.http.api;

import com.landedor.trailwayticket.http.entity.NewOrderEntity;
import com.landedor.trailwayticket.http.entity.OrderDetailEntity;
import com.landedor.trailwayticket.http.entity.OrderListEntity;
import com.landedor.trailwayticket.http.entity.OrderSubmitEntity;
import com.landedor.trailwayticket.http.entity.TicketListEntity;
import com.landedor.trailwayticket.http.entity.TrackDeliveryEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TicketApi {

    //查询车票列表
    String TICKETS_LIST = "list/tickets/0";

    //提交订单
    String DATA_SUBMIT = "data/order.submit/{orderserialno}";

    //新建订单
    String NEW_ORDER = "new/order";

    //更新订单
    String DATA_ORDER = "data/order/{orderserialno}";

    //查询订单列表
    String ORDER_LIST = "list/order/0";

    //查询订单详情
    String ORDER_DETAIL = "data/order/{o_pk}";

    //查询订单
    String ORDER_OWNER = "data/order.owner/{code}";

    //查询快递
    String EXPRESS_FEEDBACK = "list/express.feedback/0";


    @GET(TICKETS_LIST)
    Observable<TicketListEntity[]> loadTicketList(@Query(value = "json", encoded = true) String json, @Query("date") String date, @Query("key") String key);

    @GET(ORDER_LIST)
    Observable<OrderListEntity[]> loadOrderList(@Query(value = "json", encoded = true) String json, @Query("date") String date, @Query("key") String key);

    @GET(ORDER_DETAIL)
    Observable<OrderDetailEntity> loadOrderDetail(@Path("o_pk") String o_pk, @Query("date") String date, @Query("key") String key);

    @GET(EXPRESS_FEEDBACK)
    Observable<TrackDeliveryEntity[]> loadExpressFeedback(@Query(value = "json", encoded = true) String json, @Query("date") String date, @Query("key") String key);

    @POST(NEW_ORDER)
    Observable<NewOrderEntity> newOrder(@Body String body, @Query("date") String date, @Query("key") String key);

    @PUT(DATA_ORDER)
    Observable<NewOrderEntity> updateOrder(@Path("orderserialno") String orderserialno, @Body String body, @Query("date") String date, @Query("key") String key);

    /**
     * Submitting sends no body; the order is named only by the serial number in the path.
     */
    @PUT(DATA_SUBMIT)
    Observable<OrderSubmitEntity> submitOrder(@Path("orderserialno") String orderserialno, @Query("date") String date, @Query("key") String key);

    /**
     * Returns the same OrderDetailEntity shape as loadOrderDetail, keyed by code instead.
     */
    @GET(ORDER_OWNER)
    Observable<OrderDetailEntity> orderOwner(@Path("code") String code, @Query("date") String date, @Query("key") String key);
}
