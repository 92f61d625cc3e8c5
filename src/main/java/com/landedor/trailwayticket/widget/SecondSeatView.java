/*
 * Shows a five-seat row on top of BaseSeatView. The overrides supply the layout, the five seat
 * views, their description and letter arrays, and the beans. All of these are listed in the same
 * A-to-E order, so index i of each array refers to the same seat. initView runs the base setup,
 * then attaches a drag touch listener to every seat.
 */
package com.landedor.trailwayticket.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindView;

import com.landedor.trailwayticket.R;

public class SecondSeatView extends BaseSeatView {


    @BindView(R.id.item_a)
    SeatItemView mItemA;
    @BindView(R.id.item_b)
    SeatItemView mItemB;
    @BindView(R.id.item_c)
    SeatItemView mItemC;
    @BindView(R.id.item_d)
    SeatItemView mItemD;
    @BindView(R.id.item_e)
    SeatItemView mItemE;


    public SecondSeatView(@NonNull Context context) {
        super(context, null);
    }

    public SecondSeatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SecondSeatView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The listeners are attached after the base setup, which must leave mItemA to mItemE set.
        super.initView();
        mItemA.setOnTouchListener(new OnDragListener(mItemA));
        mItemB.setOnTouchListener(new OnDragListener(mItemB));
        mItemC.setOnTouchListener(new OnDragListener(mItemC));
        mItemD.setOnTouchListener(new OnDragListener(mItemD));
        mItemE.setOnTouchListener(new OnDragListener(mItemE));
    }

    @Override
    protected int getLayout() {
        return R.layout.view_second_seat;
    }

    @Override
    protected SeatItemView[] getItemVies() {
        return new SeatItemView[]{mItemA,mItemB,mItemC,mItemD,mItemE};
    }

    @Override
    protected String[] getStrsDesc() {
        // Window, middle, aisle, aisle, window; each entry matches the letter at the same index in
        // getStrsLetter.
        return new String[]{"靠窗","中间","靠过道","靠过道","靠窗"};
    }

    @Override
    protected String[] getStrsLetter() {
        // The fifth letter is "F" although its view field is mItemE.
        return new String[]{"A","B","C","D","F"};
    }

    @Override
    protected SeatItemView.SeatItemBean[] getItemBeans() {
        // One bean per seat, in the same order as getItemVies.
        return new SeatItemView.SeatItemBean[]{mBeanA,mBeanB,mBeanC,mBeanD,mBeanE};
    }
}
