/*
 * Builds each month item in code, with no layout file: a title, a week-day header and six rows of
 * seven cells, filled per position on bind. Position 0 is today's month and each further position
 * adds one month, up to the count fixed in the constructor. Days earlier than today are greyed and
 * unclickable, the chosen day is drawn filled, and a tap stores the day, redraws all months and
 * then calls the controller.
 */
package com.landedor.trailwayticket.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * One item per month: a title row, the week-day names and up to six weeks of day cells.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthViewHolder> {

    /**
     * Starts on Sunday to match firstCell, which counts cells from Calendar.SUNDAY.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_DAY = Color.parseColor("#333333");
    private static final int COLOR_PREVIOUS_DAY = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#1FA89B");

    private Context mContext;
    private DatePickerController mController;
    /**
     * Taken once in the constructor and never refreshed, so both the first month and the greyed
     * days rest on it.
     */
    private CalendarDay mToday;
    /**
     * Null until a day is given or tapped; compareTo treats null as no match, so then nothing is
     * highlighted.
     */
    private CalendarDay mSelectedDay;
    /**
     * Worked example: today in month index 2 (March) with a max year one above today's year gives
     * 12 + 12 - 2 = 22 months, March through December of the next year.
     */
    private int mMonthCount;

    public SimpleMonthAdapter(Context context, DatePickerController controller, Date selected) {
        this.mContext = context;
        this.mController = controller;
        this.mToday = new CalendarDay(Calendar.getInstance());
        if (selected != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selected);
            mSelectedDay = new CalendarDay(calendar);
        }
        // From this month to December of the max year; none when that year is already past.
        mMonthCount = Math.max(0, (controller.getMaxYear() - mToday.year) * 12 + 12 - mToday.month);
    }

    /**
     * @return the position of the chosen day's month, -1 when there is none on the list
     */
    public int getSelectedPosition() {
        if (mSelectedDay == null) {
            return -1;
        }
        // Counts months from today's month to the chosen one: today in month index 2 and a choice
        // in index 4 of the same year give 2; a choice before today's month, or past the last
        // month, gives -1.
        int position = (mSelectedDay.year - mToday.year) * 12 + mSelectedDay.month - mToday.month;
        return position >= 0 && position < mMonthCount ? position : -1;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout monthView = new LinearLayout(mContext);
        monthView.setOrientation(LinearLayout.VERTICAL);
        monthView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView.setBackgroundColor(Color.WHITE);

        TextView title = newCell(COLOR_DAY, 16);
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        monthView.addView(title);

        LinearLayout weekRow = newRow();
        for (String weekDay : WEEK_DAYS) {
            TextView cell = newCell(COLOR_PREVIOUS_DAY, 13);
            cell.setText(weekDay);
            weekRow.addView(cell, new LinearLayout.LayoutParams(0, dp(32), 1));
        }
        monthView.addView(weekRow);

        // Six rows of seven always fit: the first day sits at most 6 cells in, and 6 + 31 = 37 is
        // under 42.
        TextView[] days = new TextView[42];
        for (int week = 0; week < 6; week++) {
            LinearLayout row = newRow();
            for (int i = 0; i < 7; i++) {
                days[week * 7 + i] = newCell(COLOR_DAY, 15);
                row.addView(days[week * 7 + i], new LinearLayout.LayoutParams(0, dp(44), 1));
            }
            monthView.addView(row);
        }
        return new MonthViewHolder(monthView, title, days);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mToday.year, mToday.month, 1);
        // Adding months rolls the year over: today in month index 11 with position 1 gives month 0
        // of the next year.
        calendar.add(Calendar.MONTH, position);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        // Sunday gives 0 and Saturday 6. With firstCell 3, cell 3 holds day 1; with firstCell 0
        // and 28 days, rows 0 to 3 are full, so rows 4 and 5 are hidden below.
        int firstCell = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        holder.title.setText(year + "年" + (month + 1) + "月");
        for (int i = 0; i < holder.days.length; i++) {
            TextView cell = holder.days[i];
            final int day = i - firstCell + 1;
            // Listener and background are reset first because holders are reused across months;
            // cells outside the month keep their old text colour, which their empty text hides.
            cell.setOnClickListener(null);
            cell.setBackgroundColor(Color.TRANSPARENT);
            if (day < 1 || day > dayCount) {
                cell.setText("");
                cell.setEnabled(false);
                continue;
            }
            cell.setText(String.valueOf(day));
            CalendarDay calendarDay = new CalendarDay(year, month, day);
            // Days before today are greyed and skip the listener below, so they cannot be picked.
            if (calendarDay.compareTo(mToday) < 0) {
                cell.setTextColor(COLOR_PREVIOUS_DAY);
                cell.setEnabled(false);
                continue;
            }
            cell.setEnabled(true);
            if (calendarDay.compareTo(mSelectedDay) == 0) {
                cell.setTextColor(Color.WHITE);
                cell.setBackgroundColor(COLOR_SELECTED);
            } else {
                cell.setTextColor(COLOR_DAY);
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tap, redraws every month so the previous highlight clears
                    // wherever it was, then reports the day with its 0-based month.
                    mSelectedDay = new CalendarDay(year, month, day);
                    notifyDataSetChanged();
                    mController.onDayOfMonthSelected(year, month, day);
                }
            });
        }
        // Weeks that hold no day of this month are hidden.
        for (int week = 0; week < 6; week++) {
            ((View) holder.days[week * 7].getParent()).setVisibility(week * 7 < firstCell + dayCount ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mMonthCount;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView newCell(int color, int sp) {
        TextView cell = new TextView(mContext);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(color);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return cell;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        /**
         * days runs week by week, at index week * 7 + column, and each cell's parent is its row,
         * which bind shows or hides.
         */
        TextView title;
        TextView[] days;

        public MonthViewHolder(View itemView, TextView title, TextView[] days) {
            super(itemView);
            this.title = title;
            this.days = days;
        }
    }

    /**
     * A day; month is 0-based, as in Calendar.
     */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        int year;
        int month;
        int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        /**
         * A null day sorts after every day.
         */
        @Override
        public int compareTo(CalendarDay another) {
            if (another == null) {
                return -1;
            }
            // Encodes a day as (year * 12 + month) * 32 + day; since month stays below 12 and day
            // below 32, the order follows the calendar. The last day of month 0 against the first
            // of month 1 in one year gives 31 - 33 = -2, and only the same day gives 0.
            return (year * 12 + month) * 32 + day - ((another.year * 12 + another.month) * 32 + another.day);
        }
    }

    /**
     * The first and last day of a picked range.
     */
    public static class SelectedDays<K> implements Serializable {
        private K first;
        private K last;

        public SelectedDays(K first, K last) {
            this.first = first;
            this.last = last;
        }

        public K getFirst() {
            return first;
        }

        public K getLast() {
            return last;
        }
    }
}
