/*
 * A date bar for the ticket list. It shows the current date and, through optional left and right
 * arrows, offers the previous or next day within a window that starts when the view is built.
 * setDate stores the date, shows it as month-day and weekday, and enables or dims each arrow
 * against the window bounds. An arrow tap computes the neighbouring date from the date last passed
 * to setDate and hands it to the listener. The view's own date changes only through setDate.
 */
package com.landedor.trailwayticket.order.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConstUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.landedor.trailwayticket.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 列表页Date导航View
 */
public class TicketListDateView extends FrameLayout {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    /**
     * Window bounds in epoch milliseconds, set in initView and never changed afterwards, so the
     * window does not follow the clock while the view exists.
     */
    private long mFirstDay;
    private long mLastDay;

    private OnDateViewClickListener onDateViewClickListener;

    private Date mDate;

    public TicketListDateView(Context context) {
        this(context, null);
    }

    public TicketListDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketListDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_ticket_list_date, this);
        ButterKnife.bind(this);

        mFirstDay = TimeUtils.getCurTimeMills();
        // 2332800000 is 27 times 86400000, the number of milliseconds in a day.
        mLastDay = mFirstDay + 2332800000L; //加27天
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.date_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (onDateViewClickListener != null) {
                    // Steps back exactly 86400000 ms. The listener receives the new date, and
                    // mDate itself is left unchanged.
                    Date date = TimeUtils.milliseconds2Date(TimeUtils.date2Milliseconds(mDate) - 86400000);
                    onDateViewClickListener.onLeftClicked(date);
                }
                break;
            case R.id.iv_right:
                if (onDateViewClickListener != null) {
                    Date date = TimeUtils.milliseconds2Date(TimeUtils.date2Milliseconds(mDate) + 86400000);
                    onDateViewClickListener.onRightClicked(date);
                }
                break;
            case R.id.date_layout:
                if (onDateViewClickListener != null)
                    onDateViewClickListener.onDateClicked();
                break;
        }
    }

    /**
     * Shows or hides both arrows and the down icon together.
     */
    public void setNeedLeftNRight(boolean need) {
        if (need) {
            mIvLeft.setVisibility(VISIBLE);
            mIvRight.setVisibility(VISIBLE);
            mIvDown.setVisibility(VISIBLE);
        } else {
            mIvLeft.setVisibility(GONE);
            mIvRight.setVisibility(GONE);
            mIvDown.setVisibility(GONE);
        }
    }

    public void setDate(Date date) {
        mDate = date;

        // The weekday name is formatted in SimpleDateFormat's default locale.
        mTvDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("MM-dd EEEE")));

        // yyyy-MM-dd strings are zero-padded, so string order matches date order. The left arrow
        // is disabled only when this string check holds together with the TimeUtils day-interval
        // check. For example, a date on the window's first day passes the string check.
        if (TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"))
                .compareTo(TimeUtils.milliseconds2String(mFirstDay, new SimpleDateFormat("yyyy-MM-dd"))) <= 0 &&
                TimeUtils.getIntervalTime(TimeUtils
                                .date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
                        TimeUtils.milliseconds2String(mFirstDay, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
                        ConstUtils.TimeUnit.DAY) >= 0) {
            mIvLeft.setEnabled(false);
            // An alpha of 120 out of 255 dims the arrow to show that it is disabled.
            mIvLeft.setImageAlpha(120);
        } else {
            mIvLeft.setEnabled(true);
            mIvLeft.setImageAlpha(255);
        }

        // The millisecond test disables the right arrow from one day before mLastDay onward. For
        // example, with the window opened at time t, any date at or after t plus 26 days passes
        // this test, and the TimeUtils interval check must also hold.
        if (TimeUtils.date2Milliseconds(date) >= (mLastDay - 86400000) &&
                TimeUtils.getIntervalTime(TimeUtils
                                .date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
                        TimeUtils.milliseconds2String(mLastDay, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
                        ConstUtils.TimeUnit.DAY) >= 0) {
            mIvRight.setEnabled(false);
            mIvRight.setImageAlpha(120);
        } else {
            mIvRight.setEnabled(true);
            mIvRight.setImageAlpha(255);
        }
    }

    /**
     * Returns the displayed month-day and weekday text, not a date that can be parsed back.
     */
    public String getDateStr() {
        return mTvDate.getText().toString();
    }

    public Date getDate() {
        return mDate;
    }

    public void setOnDateViewClickListener(OnDateViewClickListener onDateViewClickListener) {
        this.onDateViewClickListener = onDateViewClickListener;
    }

    /**
     * The arrow callbacks do nothing by default, so onDateClicked is the only method a subclass
     * must write.
     */
    abstract public static class OnDateViewClickListener {
        public void onLeftClicked(Date date) {
        }

        public void onRightClicked(Date date) {
        }

        abstract public void onDateClicked();
    }
}
