package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stands in for Android-PickerView (com.bigkoo.pickerview, not served): told the date picked.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
