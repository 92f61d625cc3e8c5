/*
 * Lets the user pick a travel date on a DayPickerView, starting from the Date passed in the
 * intent, and shows the latest day tickets can be bought, which is now plus 27 days. Choosing a
 * single day turns it into a Date, posts it on the default EventBus as a CalendarDate and closes
 * the screen. Selecting a range does nothing. getMaxYear caps the picker at the year that falls 27
 * days from now.
 */
package com.landedor.trailwayticket.home;

import android.app.AlarmManager;
import android.text.format.Time;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.TimeUtils;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.bus.CalendarDate;
import com.landedor.trailwayticket.widget.calendar.DatePickerController;
import com.landedor.trailwayticket.widget.calendar.DayPickerView;
import com.landedor.trailwayticket.widget.calendar.SimpleMonthAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CalendarActivity extends BaseActivity implements DatePickerController {

    public static final String EXTRA_CALENDAR = "extra_calender";

    @BindView(R.id.pickerView)
    DayPickerView mPickerView;

    @BindView(R.id.tc_notice)
    TextView mTcNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void initView() {
        Date calendar = (Date) getIntent().getSerializableExtra(EXTRA_CALENDAR);
        mPickerView.setController(this, calendar);

        Time time = new Time(Time.getCurrentTimezone());
        // Time.month counts from 0, hence the +1 below; for example, the 10th of January plus 27
        // days gives month 1 and day 6, shown as 2月6日.
        time.set(System.currentTimeMillis() + (27 * AlarmManager.INTERVAL_DAY));
        mTcNotice.setText("最远可买" + (time.month + 1) + "月" + time.monthDay + "日车票");
    }

    @Override
    public int getMaxYear() {
        // Date.getYear counts years from 1900, so 1900 is added back; late in December the 27 days
        // cross into January, and the maximum becomes the next year.
        return 1900 + new Date(System.currentTimeMillis() + 27 * AlarmManager.INTERVAL_DAY).getYear();
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // The month is incremented, so the picker reports it from 0; month 2 and day 5 become
        // "year/3/5", which the "yyyy/MM/dd" pattern still parses without zero padding.
        Date date = TimeUtils.string2Date(year + "/" + (month + 1) + "/" + day,
                new SimpleDateFormat("yyyy/MM/dd"));

        // The event is posted before finishing, so subscribers receive the date while this screen
        // is closing.
        EventBus.getDefault().post(new CalendarDate(date));

        CalendarActivity.this.finish();
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {

    }

}
