/*
 * Fetches the user's orders from the ticket API and narrows them on the client to one of three
 * lists. loadOrderList builds a request that carries the user's token, URL-encodes it and signs it
 * with a timestamp. It runs the request on the io scheduler and handles the result on the main
 * thread. There it filters rows by orderType, fills each kept row's train time via getData and
 * hands the list to the view. Success and error both hide the progress dialog. isWaitToGo is
 * static and needs no presenter instance.
 */
package com.landedor.trailwayticket.personal.information.order;

import android.view.View;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.google.gson.Gson;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.OrderList;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.TicketApi;
import com.landedor.trailwayticket.http.entity.OrderListEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Desc：订单列表的Presenter
 */

public class OrderListPresenter extends AbsPresenter<OrderListPresenter.OrderListView> {

    //全部订单的type
    public static final int TYPE_ALL_ORDER = 1;
    //待付款订单的type
    public static final int TYPE_WAIT_PAY = 2;
    //待出行订单的type
    public static final int TYPE_WAIT_GO = 3;

    /**
     * Created once in the constructor and reused by every loadOrderList call.
     */
    private TicketApi mApi;

    public OrderListPresenter(OrderListView view) {
        super(view);
        mApi = ApiUtil.createApi(TicketApi.class);
    }

    /**
     * 加载列表,传入不同的orderType,分别代表不同的列表
     *
     * @param orderType
     */
    public void loadOrderList(final int orderType) {
        // The same timestamp string is sent as a parameter and fed into the signature, so both
        // come from this single value.
        final String timeStamp = TimeUtils.getCurTimeMills() + "";

        OrderList orderList = new OrderList();
        // AppUtil.getUser() must return a user here, since the request carries its token.
        orderList.f1 = AppUtil.getUser().token;
        String param = EncodeUtils.urlEncode(orderList.toString(), "UTF-8");
        // All three list types call the same endpoint with the same signature path; only the
        // filtering in the callback differs. The subscription is kept in mSubscriptions.
        mSubscriptions.add(mApi
            .loadOrderList(param, timeStamp,
                EncryptionUtil.getEncoding("list/order/0", param, timeStamp))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<OrderListEntity[]>() {
                @Override
                public void call(OrderListEntity[] orderListEntities) {

                    List<OrderListEntity.RowDataEntity> data = new ArrayList<>();
                    for (int i = 0; i < orderListEntities.length; i++) {
                        // An orderType other than 1, 2 or 3 matches no branch, so the view
                        // receives an empty list.
                        if (orderType == TYPE_ALL_ORDER) {
                            data.add(getData(orderListEntities[i].getRowData()));
                        } else if (orderType == TYPE_WAIT_PAY) {
                            // Only AWAITING_PAYMENT rows are kept; every other type falls through
                            // the switch untouched.
                            switch (orderListEntities[i].getRowData().getType()) {
                                case AWAITING_PAYMENT:
                                    data.add(getData(orderListEntities[i].getRowData()));
                                    break;
                            }
                        } else if (orderType == TYPE_WAIT_GO) {
                            if (isWaitToGo(orderListEntities[i].getRowData())) {
                                data.add(getData(orderListEntities[i].getRowData()));
                            }
                        }
                    }
                    // setList is called even when no row matched, so the view gets an empty list
                    // rather than no call.
                    getView().setList(data);
                    getView().setPbDialogVisibility(View.GONE);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // On failure the list is left as it was; only the error is passed on and the
                    // dialog hidden.
                    AppUtil.dealError(throwable);
                    getView().setPbDialogVisibility(View.GONE);
                }
            }));
    }

    /**
     * 待出行：only orders whose departure time is still ahead. AppThread counts its badge by the
     * same rule.
     */
    public static boolean isWaitToGo(OrderListEntity.RowDataEntity row) {
        // Only the eight listed states can count as waiting; any other type, AWAITING_PAYMENT for
        // example, returns false at once.
        switch (row.getType()) {
            case DELIVERY_ABANDONED:
            case DELIVERY_TIMEOUT:
            case DELIVERY_FAILED:
            case COMPLETED:
            case DELIVERED:
            case PAID:
            case SHIPPING:
            case CLOSED:
                try {
                    // Rows without train info never appear in this list. The other two lists call
                    // getData on every matching row, which leaves such a row's time empty.
                    if (row.getTrainInfo() != null) {
                        OrderListEntity.RowDataEntity.TrainInfo trainInfo =
                            new Gson().fromJson(row.getTrainInfo(),
                                OrderListEntity.RowDataEntity.TrainInfo.class);
                        // The value of _q1_ is split on spaces, and only the first two tokens are
                        // joined and parsed with the pattern yyyy-MM-dd HH:mm. Anything after them
                        // is ignored. With fewer than two tokens, or a failed parse, control lands
                        // in the catch and the row counts as not waiting.
                        String[] split = trainInfo.get_q1_().split(" ");
                        long departureTime = TimeUtils.string2Milliseconds(split[0] + " " + split[1],
                            new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                        // The comparison is strict: a departure equal to the current millisecond
                        // is treated as already past.
                        return departureTime > TimeUtils.getCurTimeMills();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Mutates and returns the same row, copying the parsed _q1_ into trainTime ("" for a row
     * without train info).
     */
    private OrderListEntity.RowDataEntity getData(OrderListEntity.RowDataEntity data) {
        // Each kept row's trainInfo JSON is decoded here again, separately from the decode in
        // isWaitToGo.
        OrderListEntity.RowDataEntity.TrainInfo trainInfo =
            new Gson().fromJson(data.getTrainInfo(),
                OrderListEntity.RowDataEntity.TrainInfo.class);
        data.setTrainTime(trainInfo == null ? "" : trainInfo.get_q1_());
        return data;
    }

    /**
     * Implemented by the three list activities; this presenter calls setList only from its
     * main-thread callback.
     */
    public interface OrderListView extends BaseView {
        void setList(List<OrderListEntity.RowDataEntity> data);
    }
}
