/*
 * Header block of the order detail screen that inflates its own layout, binds its child TextViews
 * by id through ButterKnife and fills them from an OrderDetailEntity. All three constructors
 * funnel into the three-argument one, so the layout is inflated and bound whichever constructor
 * the framework or caller uses.
 */
package com.landedor.trailwayticket.order.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.http.entity.OrderDetailEntity;

/**
 * 订单详情页的头部信息
 */

public class OrderDetailTopView extends FrameLayout {
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_start_station)
    TextView mTvStartStation;
    @BindView(R.id.tv_end_station)
    TextView mTvEndStation;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_train_num)
    TextView mTvTrainNum;

    public OrderDetailTopView(Context context) {
        this(context, null);
    }

    public OrderDetailTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before bind, because bind looks up the children by id inside this view.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_order_detail_top, this);
        ButterKnife.bind(this);
    }

    /**
     * Only the order code and the status title are written here; the other bound fields keep the
     * text the layout gives them. The entity and its order status must be non-null, and a null
     * title is shown as the text "null" because of the string concatenation.
     */
    public void setData(OrderDetailEntity entity) {
        mTvOrderId.setText("订单号：" + entity.getOrderCode());
        mTvOrderStatus.setText("" + entity.getOrderStatus().getTitle());
    }
}
