/*
 * Fetches the delivery tracking entries for one order and hands them to the view.
 * loadExpressDeliver builds a request from the order key, signs it, runs the call on an io thread
 * and delivers the result on the Android main thread, where a non-empty array reaches
 * TrackDeliverView.setData and an empty one only shows a toast.
 */
package com.landedor.trailwayticket.order.deliver;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.OrderList;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.TicketApi;
import com.landedor.trailwayticket.http.entity.TrackDeliveryEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TrackDeliverPresenter extends AbsPresenter<TrackDeliverPresenter.TrackDeliverView> {

    private TicketApi mApi;

    public TrackDeliverPresenter(TrackDeliverView trackDeliverView) {
        super(trackDeliverView);
        // The API proxy is made once per presenter and reused by every load.
        mApi = ApiUtil.createApi(TicketApi.class);
    }

    public void loadExpressDeliver(String oPk) {
        // The current time in milliseconds, as a string, is the token and also an input to the
        // signature, so the same value must go to both.
        String token = "" + TimeUtils.getCurTimeMills();
        OrderList orderList = new OrderList();
        orderList.f1 = oPk;
        // The request body is the OrderList text with only f1 set, URL-encoded as UTF-8; the
        // signature is computed over this encoded form.
        String data = EncodeUtils.urlEncode(orderList.toString(), "UTF-8");
        mApi.loadExpressFeedback(data, token, EncryptionUtil.getEncoding("list/express.feedback/0", data, token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TrackDeliveryEntity[]>() {
                    @Override
                    public void call(TrackDeliveryEntity[] deliveryEntities) {
                        if (deliveryEntities.length > 0) {
                            getView().setData(Arrays.asList(deliveryEntities));
                        } else {
                            ToastUtils.showLongToastSafe(getView().getContext(), "暂无物流数据");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures never reach the view and go to the app-wide error handler
                        // instead.
                        AppUtil.dealError(throwable);
                    }
                });
    }


    public interface TrackDeliverView extends BaseView {

        void setData(List<TrackDeliveryEntity> listEntities);
    }
}
