/*
 * Lists the passengers of an order detail screen. setData turns each OrderItem into an
 * OrderDetailPassengerItemView, parsing the item's URL-encoded JSON content into OrderContent with
 * Gson, and appends the rows to the bound LinearLayout in list order.
 */
package com.landedor.trailwayticket.order.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EncodeUtils;
import com.google.gson.Gson;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.OrderContent;

import java.util.List;

public class OrderDetailPassengerView extends FrameLayout {

    @BindView(R.id.passenger_layout)
    LinearLayout mPassengerLayout;

    public OrderDetailPassengerView(Context context) {
        this(context, null);
    }

    public OrderDetailPassengerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailPassengerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_order_passenger, this);
        ButterKnife.bind(this);
    }

    /**
     * Rows are only added, never removed, so each call appends to what is already shown.
     */
    public void setData(List<OrderItem> contentList) {
        for (int i = 0; i < contentList.size(); i++) {
            mPassengerLayout.addView(generateItemView(contentList.get(i)));
        }
    }

    private OrderDetailPassengerItemView generateItemView(OrderItem orderItem) {
        // content must be URL-encoded JSON for OrderContent; it is decoded first and then parsed.
        OrderContent itemOrderContent = new Gson().fromJson(EncodeUtils.urlDecode(orderItem.content), OrderContent.class);
        OrderDetailPassengerItemView itemView = new OrderDetailPassengerItemView(this.getContext());
        // Each row fills the width and takes the height its content needs.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        itemView.setData(itemOrderContent, orderItem.amount, orderItem.seatType);
        return itemView;
    }

    /**
     * Plain holder filled by OrderDetailActivity: amount is the line amount as text, seatType the
     * last SKU segment and content the still-encoded passenger JSON.
     */
    public static class OrderItem {
        public String amount;
        public String seatType;
        public String content;
    }


}
