/*
 * Fills the base seat row with four items, lettered A, C, D and F and paired by index with their
 * descriptions and the base's first four beans. Each item is made draggable.
 */
package com.landedor.trailwayticket.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.landedor.trailwayticket.R;

/**
 * desc    一等座选择
 */
public class FirstSeatView extends BaseSeatView {
    @BindView(R.id.item_a)
    SeatItemView mItemA;
    @BindView(R.id.item_b)
    SeatItemView mItemB;
    @BindView(R.id.item_c)
    SeatItemView mItemC;
    @BindView(R.id.item_d)
    SeatItemView mItemD;

    public FirstSeatView(Context context) {
        super(context);
    }

    public FirstSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Runs from the base constructor; super.initView binds the item fields, so the listeners can
     * only be attached after it returns.
     */
    @Override
    protected void initView() {
        super.initView();
        mItemA.setOnTouchListener(new OnDragListener(mItemA));
        mItemB.setOnTouchListener(new OnDragListener(mItemB));
        mItemC.setOnTouchListener(new OnDragListener(mItemC));
        mItemD.setOnTouchListener(new OnDragListener(mItemD));
    }

    @Override
    protected int getLayout() {
        return R.layout.view_first_seat;
    }

    @Override
    protected SeatItemView[] getItemVies() {
        // This order sets each item's index in the letter, description and bean arrays.
        return new SeatItemView[]{mItemA, mItemB, mItemC, mItemD};
    }

    @Override
    protected String[] getStrsDesc() {
        return new String[]{"靠窗", "靠过道", "靠过道", "靠窗"};
    }

    @Override
    protected String[] getStrsLetter() {
        return new String[]{"A", "C", "D", "F"};
    }

    @Override
    protected SeatItemView.SeatItemBean[] getItemBeans() {
        return new SeatItemView.SeatItemBean[]{mBeanA, mBeanB, mBeanC, mBeanD};
    }
}
