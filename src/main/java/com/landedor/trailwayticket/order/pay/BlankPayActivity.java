/*
 * Payment screen that reads a transaction number and channel from its Intent. It runs PayStub.pay
 * on an IO thread with a notify URL built from the API base URL. Back on the main thread it hides
 * the progress dialog, shows a toast and finishes. The dialog appears at start through the base
 * class hooks. The subscription is kept so onDestroy can drop a result that arrives after the
 * screen is gone.
 */
package com.landedor.trailwayticket.order.pay;

import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.http.ApiUtil;

import paystub.PayStub;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 支付
 * Hands the transaction to the payment channel (0 WeChat, 1 UnionPay), shows the result and
 * closes.
 */
public class BlankPayActivity extends BaseActivity {

    /**
     * Intent keys: a String transaction number and an int channel.
     */
    public static final String EXTRA_TRANSACTION_NO = "extra_transaction_no";
    public static final String EXTRA_TRANSACTION_TYPE = "extra_transaction_type";

    private Subscription mSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank_pay;
    }

    @Override
    protected void initView() {
        // A missing extra gives null, which is passed unchanged into both the notify URL and the
        // pay call.
        final String transactionNo = getIntent().getStringExtra(EXTRA_TRANSACTION_NO);
        // -1 when the order's pay type is neither WeChat nor UnionPay.
        final int channel = getIntent().getIntExtra(EXTRA_TRANSACTION_TYPE, -1);

        // The payment call blocks until the payer is done, so it runs off the main thread.
        mSubscription = Observable.just(transactionNo)
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String no) {
                        // For transaction "123" the notify URL is the base URL followed by
                        // "pay.notify/123".
                        return PayStub.pay(ApiUtil.getBaseUrl() + "pay.notify/" + no, no, channel);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean paid) {
                        // Success and failure both close the screen and differ only in the toast;
                        // a false result reads the same as an error.
                        setPbDialogVisibility(View.GONE);
                        ToastUtils.showShortToastSafe(BlankPayActivity.this, paid ? "支付成功" : "支付未完成");
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        setPbDialogVisibility(View.GONE);
                        ToastUtils.showShortToastSafe(BlankPayActivity.this, "支付未完成");
                        finish();
                    }
                });
    }

    @Override
    protected boolean needPbDialogShowWhenStart() {
        // Makes the base class show the progress dialog at start with the text below, until a
        // result hides it.
        return true;
    }

    @Override
    protected String getPbDialogContent() {
        return "正在支付...";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps the toast and finish from running on a destroyed activity.
        mSubscription.unsubscribe();
    }
}
