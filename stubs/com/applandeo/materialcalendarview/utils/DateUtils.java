package com.applandeo.materialcalendarview.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stands in for Material-Calendar-View (com.applandeo, the served one is Kotlin/AndroidX): date
 * helpers.
 */
public class DateUtils {

    /** Every day from the first date to the last, both included, each at the first's time of day. */
    public static List<Calendar> getDatesRange(Calendar firstDay, Calendar lastDay) {
        List<Calendar> days = new ArrayList<>();
        Calendar day = (Calendar) firstDay.clone();
        while (!day.after(lastDay)) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
