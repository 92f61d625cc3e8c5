/*
 * A compound view for picking the origin and destination stations. Two text views show the station
 * names. Tapping either side opens a station route, and tapping the swap icon only notifies a
 * listener. The view never swaps its own text, so the listener's owner must update the stored
 * stations and push them back through setStartStation and setEndStation. isStationEmpty is the
 * validation step before a search, and it reports the first missing station to the user with a
 * toast.
 */
package com.landedor.trailwayticket.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;

public class HomeLocationExchangeView extends FrameLayout {
    @BindView(R.id.tv_start_station)
    TextView mTvStartStation;
    @BindView(R.id.tv_end_station)
    TextView mTvEndStation;
    @BindView(R.id.iv_excange)
    ImageView mIvExcange;
    /**
     * Optional, and null by default; while null, taps on the swap icon do nothing.
     */
    private OnExchangeClickListener onExchangeClickListener;

    public HomeLocationExchangeView(Context context) {
        this(context, null);
    }

    public HomeLocationExchangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLocationExchangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_od_home_location_exchange, this);
        ButterKnife.bind(this);
    }

    /**
     * Null or empty names are ignored, so the previous text stays and this method can never clear
     * the label.
     */
    public void setStartStation(String cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            mTvStartStation.setText(cityName);
        }
    }

    /**
     * Same rule as setStartStation: a null or empty name leaves the current end label unchanged.
     */
    public void setEndStation(String cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            mTvEndStation.setText(cityName);
        }
    }

    /**
     * The start station is checked first, so when both are empty only the start-station toast
     * appears. Returns true if either label is empty.
     */
    public boolean isStationEmpty() {
        boolean empty = false;
        if (TextUtils.isEmpty(mTvStartStation.getText().toString())) {
            empty = true;
            ToastUtils.showShortToastSafe(getContext(), "请选择始发站");
        } else if (TextUtils.isEmpty(mTvEndStation.getText().toString())) {
            empty = true;
            ToastUtils.showShortToastSafe(getContext(), "请选择终点站");
        }
        return empty;
    }

    /**
     * The left and right areas open routes that differ only in their last segment, 0 for the left
     * side and 1 for the right. An id not listed in the switch falls through without action.
     */
    @OnClick({R.id.iv_excange, R.id.left_layout, R.id.right_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                Routers.open(getContext(), "chuxing://stations/0");
                break;
            case R.id.iv_excange:
                if (onExchangeClickListener != null) {
                    onExchangeClickListener.onExchangeClick();
                }
                break;
            case R.id.right_layout:
                Routers.open(getContext(), "chuxing://stations/1");
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns swap taps back into no-ops.
     */
    public void setOnExchangeClickListener(OnExchangeClickListener onExchangeClickListener) {
        this.onExchangeClickListener = onExchangeClickListener;
    }

    public interface OnExchangeClickListener {
        void onExchangeClick();
    }
}
