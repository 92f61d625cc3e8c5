/*
 * A compound view that shows a date as a month-day label plus a weekday label, using two text
 * views bound from its inflated layout. On construction it displays the current time. setDate
 * later replaces both the labels and the stored date. mDate always follows what is on screen, so
 * getDate hands callers the date the user currently sees.
 */
package com.landedor.trailwayticket.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.TimeUtils;
import com.landedor.trailwayticket.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeDateView extends FrameLayout {
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_week)
    TextView mTvWeek;

    /**
     * Written by getToday(long, SimpleDateFormat) during construction and by setDate afterwards,
     * so it is set once the constructor returns.
     */
    private Date mDate; // 显示的日期

    public HomeDateView(Context context) {
        this(context, null);
    }

    public HomeDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Binding must come after inflation, because the bound text views exist only in the
        // inflated layout and showDate would hit null fields otherwise.
        inflate(getContext(), R.layout.view_home_date, this);
        ButterKnife.bind(this);

        TimeDataBean bean = getToday();
        showDate(bean);
    }

    /**
     * Uses the same two-digit month and day pattern as the constructor path, so a date set here
     * looks the same as the initial one.
     */
    public void setDate(Date date) {
        mDate = date;
        TimeDataBean bean = new TimeDataBean();
        bean.date = TimeUtils.date2String(date, new SimpleDateFormat("MM月dd日"));
        bean.week = TimeUtils.getWeek(date);
        showDate(bean);
    }

    private TimeDataBean getToday() {
        return getToday(TimeUtils.getCurTimeMills(), new SimpleDateFormat("MM月dd日"));
    }

    /**
     * Besides building the labels, this stores the date in mDate, which is how the initial date
     * becomes what getDate returns.
     */
    private TimeDataBean getToday(long currentTime, SimpleDateFormat format) {
        Date date = TimeUtils.milliseconds2Date(getToday(currentTime));
        mDate = date;
        TimeDataBean bean = new TimeDataBean();
        bean.date = TimeUtils.date2String(date, format);
        bean.week = TimeUtils.getWeek(date);
        return bean;
    }

    // No offset is applied: the given time itself is returned
    public long getToday(long currentTime) {
        return currentTime + 0L;
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * Requires ButterKnife.bind to have run, since both text views are bound fields.
     */
    private void showDate(TimeDataBean bean) {
        mTvDate.setText(bean.date);
        mTvWeek.setText(bean.week);
    }

    public static class TimeDataBean {
        public String date;
        public String week;
    }
}
