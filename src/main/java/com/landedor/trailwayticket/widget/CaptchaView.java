/*
 * Forwards taps on its label to a listener. After startLooper, the label shows a countdown of
 * seconds instead, and taps are blocked until it ends. When the count runs out, the label is
 * restored, the counter is reset and the timer is stopped. Detaching from the window also stops
 * the timer.
 */
package com.landedor.trailwayticket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landedor.trailwayticket.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * desc    获取验证码
 */
public class CaptchaView extends FrameLayout {
    private static final int TOTAL_SECOND = 30;
    @BindView(R.id.tv_captcha)
    TextView mTvCaptcha;
    private OnCaptchaClickListener onCaptchaClickListener;
    private int mTotalSecond = TOTAL_SECOND;
    /**
     * Starts as an empty subscription so onDetachedFromWindow can unsubscribe before any countdown
     * has run.
     */
    private Subscription mLooper = Subscriptions.empty();
    private boolean isEnable = true;

    public CaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CaptchaView(Context context) {
        this(context, null);
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_captcha, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_captcha)
    public void onClick() {
        // Taps made during a countdown are dropped, not queued.
        if (onCaptchaClickListener != null && isEnable) {
            onCaptchaClickListener.onClick();
        }
    }

    public void startLooper() {
        isEnable = false;
        // The first tick fires at once, so the label reads 30, 29 and so on down to 1, one second
        // each. On the tick after 1 it briefly sets 0, then restores the label and resets to 30,
        // about 30 seconds after the call. Ticks are delivered on the main thread, where the
        // TextView may be updated.
        mLooper = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mTvCaptcha.setText(mTotalSecond + "");
                        if (mTotalSecond <= 0) {
                            isEnable = true;
                            mTvCaptcha.setText("获取验证码");
                            mTotalSecond = TOTAL_SECOND;
                            mLooper.unsubscribe();
                            return;
                        }
                        mTotalSecond--;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error re-enables taps but leaves the label and counter at their last
                        // values.
                        throwable.printStackTrace();
                        isEnable = true;
                    }
                });
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLooper.unsubscribe();
    }

    public void setOnCaptchaClickListener(OnCaptchaClickListener onCaptchaClickListener) {
        this.onCaptchaClickListener = onCaptchaClickListener;
    }

    public interface OnCaptchaClickListener {
        void onClick();
    }
}
