package com.landedor.trailwayticket.widget.calendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.Date;

/**
 * 日期选择
 * A vertical list of month grids, from the current month to December of the controller's max
 * year. Days before today cannot be picked.
 */
public class DayPickerView extends RecyclerView {

    private SimpleMonthAdapter mAdapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * @param selected the day shown as chosen, or null for none
     */
    public void setController(DatePickerController controller, Date selected) {
        mAdapter = new SimpleMonthAdapter(getContext(), controller, selected);
        setAdapter(mAdapter);
        // Opens at the month of the chosen day when it is on the list.
        int position = mAdapter.getSelectedPosition();
        if (position >= 0) {
            scrollToPosition(position);
        }
    }
}
