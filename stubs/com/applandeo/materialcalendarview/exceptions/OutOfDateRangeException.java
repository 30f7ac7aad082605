package com.applandeo.materialcalendarview.exceptions;

/**
 * Stands in for Material-Calendar-View (com.applandeo, the served one is Kotlin/AndroidX): a
 * date set outside the calendar's minimum and maximum.
 */
public class OutOfDateRangeException extends Exception {
    public OutOfDateRangeException(String message) {
        super(message);
    }
}
