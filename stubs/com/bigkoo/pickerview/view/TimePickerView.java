package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Stands in for Android-PickerView (com.bigkoo.pickerview, not served): a dialog with year,
 * month and day wheels inside the builder's range, under a bar with cancel and submit; submit
 * hands the picked date to the listener.
 */
public class TimePickerView {
    private final TimePickerBuilder builder;
    private final Calendar picked = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        if (builder.date != null) {
            picked.setTimeInMillis(builder.date.getTimeInMillis());
        }
    }

    /**
     * This stub shows a plain Dialog with NumberPicker wheels, where the library draws its own
     * wheel views and by default lays the picker over the bottom of the activity instead of a
     * dialog.
     */
    public void show() {
        final Dialog dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button(builder.cancelText, builder.cancelColor, Gravity.START);
        TextView submit = button(builder.submitText, builder.submitColor, Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(builder.context);
        final NumberPicker year = wheel(wheels);
        final NumberPicker month = wheel(wheels);
        final NumberPicker day = wheel(wheels);
        root.addView(wheels);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            picked.set(year.getValue(), month.getValue() - 1, 1);
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
            clampAndShow(year, month, day);
        };
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
        day.setOnValueChangedListener(onChange);
        clampAndShow(year, month, day);

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            builder.listener.onTimeSelect(picked.getTime(), v);
            dialog.dismiss();
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView button(String text, int color, int gravity) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(gravity);
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    private NumberPicker wheel(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextColor(builder.textColorCenter);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Keeps the picked day inside the range and sets each wheel's bounds and value from it. */
    private void clampAndShow(NumberPicker year, NumberPicker month, NumberPicker day) {
        Calendar min = builder.startDate;
        Calendar max = builder.endDate;
        if (min != null && picked.before(min)) {
            picked.setTimeInMillis(min.getTimeInMillis());
        }
        if (max != null && picked.after(max)) {
            picked.setTimeInMillis(max.getTimeInMillis());
        }
        int y = picked.get(Calendar.YEAR);
        int m = picked.get(Calendar.MONTH);
        setRange(year, min != null ? min.get(Calendar.YEAR) : 1900, max != null ? max.get(Calendar.YEAR) : 2100, y);
        boolean minYear = min != null && y == min.get(Calendar.YEAR);
        boolean maxYear = max != null && y == max.get(Calendar.YEAR);
        setRange(month, minYear ? min.get(Calendar.MONTH) + 1 : 1, maxYear ? max.get(Calendar.MONTH) + 1 : 12, m + 1);
        boolean minMonth = minYear && m == min.get(Calendar.MONTH);
        boolean maxMonth = maxYear && m == max.get(Calendar.MONTH);
        setRange(day, minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? max.get(Calendar.DAY_OF_MONTH) : picked.getActualMaximum(Calendar.DAY_OF_MONTH),
                picked.get(Calendar.DAY_OF_MONTH));
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }
}
