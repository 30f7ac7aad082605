package com.applandeo.materialcalendarview.listeners;

import com.applandeo.materialcalendarview.EventDay;

/**
 * Stands in for Material-Calendar-View (com.applandeo, the served one is Kotlin/AndroidX): told
 * the day tapped.
 */
public interface OnDayClickListener {
    void onDayClick(EventDay eventDay);
}
