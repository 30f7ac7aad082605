/*
 * Contract for turning a calendar date, an hour and a week value into display strings.
 */
package cn.com.cynerex.datapicker;

import java.util.Calendar;

public interface DateTimeInterpreter {
    String interpretDate(Calendar date);

    String interpretTime(int hour);

    String interpretWeek(int week);
}
