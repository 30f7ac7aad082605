/*
 * Builds a month view from plain widgets: a header with previous and next arrows, a year.month
 * title and a picker arrow, then a Sunday-first weekday row and a 6×7 grid of day cells.
 * shownMonth holds the first day of the shown month, and render fills each cell by offsetting from
 * it. Cells of other months are left blank, only in-range days are enabled, and the selected day
 * gets a filled oval. Setting the minimum or maximum date redraws the grid, and setDate throws
 * when the day falls outside that range. Tapping the title or arrow flips the arrow and reports
 * the new state through OnCalendarClick, while tapping an enabled day selects it and passes a copy
 * to OnDayClickListener.
 */
package com.applandeo.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stands in for Material-Calendar-View (com.applandeo, the served one is Kotlin/AndroidX), in
 * the form this app uses: a month grid with arrows to the previous and next month, where the days
 * between the minimum and maximum date can be tapped and the selected day is marked. Tapping the
 * month title (with its arrow) toggles a date picker that the app shows beside the calendar, and
 * reports that through OnCalendarClick.
 */
public class CalendarView extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#D81E06");
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView titleView;
    private final ImageView arrowView;
    private final TextView[] dayViews = new TextView[42];
    private final Calendar shownMonth = Calendar.getInstance();
    private Calendar selectedDate = Calendar.getInstance();
    private Calendar minimumDate;
    private Calendar maximumDate;
    private boolean datePickerShow;
    private OnCalendarClick onCalendarClick;
    private OnDayClickListener onDayClickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = cell("<");
        titleView = cell("");
        arrowView = new ImageView(context);
        arrowView.setBackgroundResource(android.R.drawable.arrow_down_float);
        TextView next = cell(">");
        header.addView(previous, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
        header.addView(arrowView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(next, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        previous.setOnClickListener(v -> turnMonth(-1));
        next.setOnClickListener(v -> turnMonth(1));
        titleView.setOnClickListener(v -> toggleDatePicker());
        arrowView.setOnClickListener(v -> toggleDatePicker());

        LinearLayout week = new LinearLayout(context);
        for (String name : WEEK_DAYS) {
            week.addView(cell(name), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView day = cell("");
                final int index = row * 7 + col;
                day.setOnClickListener(v -> onDayTapped(index));
                dayViews[index] = day;
                line.addView(day, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
        showMonthOf(selectedDate);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        return view;
    }

    public void setMinimumDate(Calendar calendar) {
        minimumDate = startOfDay(calendar);
        render();
    }

    public void setMaximumDate(Calendar calendar) {
        maximumDate = startOfDay(calendar);
        render();
    }

    /** Selects the date and shows its month. */
    public void setDate(Calendar date) throws OutOfDateRangeException {
        Calendar day = startOfDay(date);
        if (!isInRange(day)) {
            throw new OutOfDateRangeException("Date is out of the calendar's range: " + day.getTime());
        }
        selectedDate = day;
        showMonthOf(day);
    }

    /** Shows the month of the selected date. */
    public void showCurrentMonthPage() {
        showMonthOf(selectedDate);
    }

    public void setDatePickerShow(boolean show) {
        datePickerShow = show;
        arrowView.setBackgroundResource(show ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
    }

    public void setOnCalendarClick(OnCalendarClick onCalendarClick) {
        this.onCalendarClick = onCalendarClick;
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    private void toggleDatePicker() {
        setDatePickerShow(!datePickerShow);
        if (onCalendarClick != null) {
            onCalendarClick.onCalendarClick(datePickerShow, arrowView);
        }
    }

    private void turnMonth(int months) {
        Calendar month = (Calendar) shownMonth.clone();
        month.add(Calendar.MONTH, months);
        Calendar last = (Calendar) month.clone();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        if ((minimumDate == null || !last.before(minimumDate)) && (maximumDate == null || !month.after(maximumDate))) {
            showMonthOf(month);
        }
    }

    private void showMonthOf(Calendar date) {
        shownMonth.setTimeInMillis(startOfDay(date).getTimeInMillis());
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    private Calendar dayAt(int index) {
        Calendar day = (Calendar) shownMonth.clone();
        day.add(Calendar.DAY_OF_MONTH, index - (shownMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        return day;
    }

    private void render() {
        titleView.setText(String.format(Locale.ROOT, "%d.%02d", shownMonth.get(Calendar.YEAR), shownMonth.get(Calendar.MONTH) + 1));
        for (int i = 0; i < dayViews.length; i++) {
            Calendar day = dayAt(i);
            TextView view = dayViews[i];
            boolean inMonth = day.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH);
            boolean selectable = inMonth && isInRange(day);
            view.setText(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
            view.setEnabled(selectable);
            boolean selected = inMonth && day.equals(startOfDay(selectedDate));
            view.setSelected(selected);
            view.setTextColor(selected ? Color.WHITE : selectable ? Color.BLACK : Color.LTGRAY);
            if (selected) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(SELECTED_COLOR);
                view.setBackground(mark);
            } else {
                view.setBackground(null);
            }
        }
    }

    private void onDayTapped(int index) {
        Calendar day = dayAt(index);
        if (day.get(Calendar.MONTH) != shownMonth.get(Calendar.MONTH) || !isInRange(day)) {
            return;
        }
        selectedDate = day;
        render();
        if (onDayClickListener != null) {
            onDayClickListener.onDayClick(new EventDay((Calendar) day.clone()));
        }
    }

    private boolean isInRange(Calendar day) {
        return (minimumDate == null || !day.before(minimumDate)) && (maximumDate == null || !day.after(maximumDate));
    }

    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public interface OnCalendarClick {
        void onCalendarClick(boolean showDatePicker, ImageView view);
    }
}
