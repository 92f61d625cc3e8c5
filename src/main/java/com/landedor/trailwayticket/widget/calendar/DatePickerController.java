package com.landedor.trailwayticket.widget.calendar;

/**
 * Controller class to communicate among the various components of the date picker dialog.
 */
public interface DatePickerController {

    void onDayOfMonthSelected(int year, int month, int day);

    /**
     * Reports a picked date range as SelectedDays holding CalendarDay values.
     */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
    
    int getMaxYear();
    
}
