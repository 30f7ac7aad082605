package com.applandeo.materialcalendarview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    /** As on the e-paper date picker: days up to the maximum can be tapped, later ones can't. */
    @Test
    public void picksADayInRange() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarView calendar = new CalendarView(activity);
        Calendar max = new Calendar.Builder().setDate(2024, Calendar.MARCH, 20).build();
        Calendar min = (Calendar) max.clone();
        min.add(Calendar.MONTH, -120);
        calendar.setMinimumDate(min);
        calendar.setMaximumDate(max);
        List<Calendar> picked = new ArrayList<>();
        calendar.setOnDayClickListener(day -> picked.add(day.getCalendar()));
        calendar.setDate(new Calendar.Builder().setDate(2024, Calendar.MARCH, 1).build());
        try {
            calendar.setDate(new Calendar.Builder().setDate(2024, Calendar.MARCH, 21).build());
            fail("a date after the maximum is refused");
        } catch (OutOfDateRangeException expected) {
        }

        TextView day15 = findDay(calendar, "15");
        TextView day25 = findDay(calendar, "25");
        day25.performClick();
        day15.performClick();

        assertFalse(day25.isEnabled());
        assertTrue(day15.isSelected());
        assertEquals(1, picked.size());
        assertEquals(15, picked.get(0).get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.MARCH, picked.get(0).get(Calendar.MONTH));
    }

    private static TextView findDay(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findDay(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
