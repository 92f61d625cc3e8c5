/*
 * Fetches the detail of one order from the ticket API on an IO thread and hands it to the attached
 * view on the main thread. The constructor builds the API client once, and loadOrderDetail signs
 * each request with the current millisecond timestamp and the request path. The subscription is
 * added to mSubscriptions from the base presenter. On success the view receives the entity, on
 * failure the error goes to AppUtil.dealError, and in both outcomes the progress dialog is hidden.
 */
package com.landedor.trailwayticket.order.pay;

import android.view.View;

import com.blankj.utilcode.utils.TimeUtils;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.TicketApi;
import com.landedor.trailwayticket.http.entity.OrderDetailEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单详情页面的中介者
 */
public class OrderDetailPresenter extends AbsPresenter<OrderDetailPresenter.OrderDetailView> {
    private TicketApi mApi;

    public OrderDetailPresenter(OrderDetailView orderDetailView) {
        super(orderDetailView);
        mApi = ApiUtil.createApi(TicketApi.class);
    }

    public void loadOrderDetail(final String o_pk) {
        // The timestamp is both sent as a parameter and fed into the signature, so the two must be
        // the same string.
        String timestamp = "" + TimeUtils.getCurTimeMills();
        // The signature is computed over the path with the order key put in, e.g. o_pk "42" gives
        // "data/order/42".
        String url = "data/order/{o_pk}".replace("{o_pk}", o_pk);
        // observeOn(mainThread) is required because both callbacks below touch views.
        mSubscriptions.add(mApi.loadOrderDetail(o_pk, timestamp, EncryptionUtil.getEncoding(url, timestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderDetailEntity>() {
                    @Override
                    public void call(OrderDetailEntity orderDetailEntity) {
                        getView().setData(orderDetailEntity);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The dialog is hidden after the error is handled, so a failed request
                        // does not leave it on screen.
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }));
    }

    public interface OrderDetailView extends BaseView {
        /**
         * 填充数据
         */
        void setData(OrderDetailEntity orderDetailEntity);
    }
}
