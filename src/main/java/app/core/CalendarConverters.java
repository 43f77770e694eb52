/*
 * Converts MyCalendar to epoch milliseconds and back for Room columns; null stays null in both
 * directions.
 */
package app.core;

import java.util.Calendar;

import de.talnolor.data.MyCalendar;

/** Room converters: calendars are stored as timestamps (milliseconds). */
public final class CalendarConverters {
    private CalendarConverters() {
    }

    public static Long myCalendarToTimestamp(MyCalendar calendar) {
        return calendar == null ? null : calendar.getCalendar().getTimeInMillis();
    }

    public static MyCalendar timestampToMyCalendar(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        // The restored calendar uses the device's default time zone. The instant is kept, but the
        // stored calendar's zone is not.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return new MyCalendar(calendar);
    }
}
