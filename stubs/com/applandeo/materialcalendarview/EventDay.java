package com.applandeo.materialcalendarview;

import java.util.Calendar;

/**
 * Stands in for Material-Calendar-View (com.applandeo, the served one is Kotlin/AndroidX): the
 * day a user tapped.
 */
public class EventDay {
    private final Calendar mDay;

    public EventDay(Calendar day) {
        mDay = day;
    }

    public Calendar getCalendar() {
        return mDay;
    }
}
