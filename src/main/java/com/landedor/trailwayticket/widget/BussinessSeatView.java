/*
 * Fills the base seat row with three items, lettered A, C and F and paired by index with their
 * descriptions and the base's first three beans. Each item is made draggable.
 */
package com.landedor.trailwayticket.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.landedor.trailwayticket.R;

/**
 * desc    商务座选择
 */
public class BussinessSeatView extends BaseSeatView {
    @BindView(R.id.item_a)
    SeatItemView mItemA;
    @BindView(R.id.item_b)
    SeatItemView mItemB;
    @BindView(R.id.item_c)
    SeatItemView mItemC;

    public BussinessSeatView(Context context) {
        super(context);
    }

    public BussinessSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BussinessSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The base constructor calls this override; super.initView binds the item fields, so the drag
     * listeners can only be attached after it returns.
     */
    @Override
    protected void initView() {
        super.initView();
        mItemA.setOnTouchListener(new OnDragListener(mItemA));
        mItemB.setOnTouchListener(new OnDragListener(mItemB));
        mItemC.setOnTouchListener(new OnDragListener(mItemC));
    }

    @Override
    protected int getLayout() {
        return R.layout.view_bussiness_seat;
    }

    @Override
    protected SeatItemView[] getItemVies() {
        // This order sets each item's index in the letter, description and bean arrays.
        return new SeatItemView[]{mItemA, mItemB, mItemC};
    }

    @Override
    protected String[] getStrsDesc() {
        return new String[]{"靠窗", "靠过道", "靠窗"};
    }

    @Override
    protected String[] getStrsLetter() {
        return new String[]{"A", "C", "F"};
    }

    @Override
    protected SeatItemView.SeatItemBean[] getItemBeans() {
        return new SeatItemView.SeatItemBean[]{mBeanA, mBeanB, mBeanC};
    }
}
