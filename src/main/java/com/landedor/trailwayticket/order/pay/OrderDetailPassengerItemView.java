/*
 * Renders one passenger ticket row: every constructor ends in the three-argument one, which
 * inflates view_order_passenger_item into this layout and binds its fields, and setData then fills
 * them from a parsed OrderContent, a price string and a seat type code.
 */
package com.landedor.trailwayticket.order.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.OrderContent;
import com.landedor.trailwayticket.dic.SeatTypeEnum;
import com.landedor.trailwayticket.utils.TextUtil;

import me.grantland.widget.AutofitTextView;

public class OrderDetailPassengerItemView extends FrameLayout {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_nember)
    TextView mTvIdNember;
    @BindView(R.id.tv_order_info)
    AutofitTextView mTvOrderInfo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_seat)
    TextView mTvSeat;

    public OrderDetailPassengerItemView(Context context) {
        this(context, null);
    }

    public OrderDetailPassengerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailPassengerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_order_passenger_item, this);
        ButterKnife.bind(this);
    }

    /**
     * A null name or ticket text shows as null through the concatenation; the seat code is mapped
     * through SeatTypeEnum, and the ID text comes from TextUtil.getIdentityNum.
     */
    public void setData(OrderContent orderContent, String price, String seatType) {
        mTvName.setText("" + orderContent.name);
        mTvIdNember.setText("身份证："+ TextUtil.getIdentityNum(orderContent.idContent));
        mTvOrderInfo.setText("" + orderContent.ticketInfo);
        mTvPrice.setText("¥" + price);
        mTvSeat.setText(SeatTypeEnum.getEnumFromCode(seatType).getType());
    }
}
