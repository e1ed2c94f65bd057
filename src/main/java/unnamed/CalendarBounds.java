/*
 * Holds an optional selected time as a nullable Long. Its static initializer runs once when the
 * class loads: it turns month 0 of 1900 and month 11 of 2100 into calendars and passes each one
 * through CalendarUtils.dayCopy.
 */
package unnamed;

import java.util.Calendar;

public final class CalendarBounds {

    public Long selectedTime;

    static {
        long start = Month.create(1900, 0).timeInMillis;
        Calendar startCalendar = CalendarUtils.getCalendar(null);
        startCalendar.setTimeInMillis(start);
        CalendarUtils.dayCopy(startCalendar).getTimeInMillis();
        long end = Month.create(2100, 11).timeInMillis;
        Calendar endCalendar = CalendarUtils.getCalendar(null);
        endCalendar.setTimeInMillis(end);
        CalendarUtils.dayCopy(endCalendar).getTimeInMillis();
    }
}
