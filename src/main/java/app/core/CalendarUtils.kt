package app.core

import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.DST_OFFSET
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Calendar.ZONE_OFFSET
import java.util.Locale
import java.util.TimeZone

/**
 * GMT has no daylight saving, so ZONE_OFFSET + DST_OFFSET is 0 for calendars made here and
 * utcMillis equals timeInMillis.
 */
val gmtTimeZone: TimeZone = TimeZone.getTimeZone("GMT")

/**
 * Creates a [CalendarDay] from the given values.
 *
 * The values are interpreted in the GMT time zone.
 *
 * @param second The second value to create a [CalendarDay].
 * @param minute The minute value to create a [CalendarDay].
 * @param hour The hour value to create a [CalendarDay].
 * @param dayOfMonth The day of the month value to create a [CalendarDay].
 * @param month The [Month] to create a [CalendarDay].
 * @param year The year value to create a [CalendarDay].
 * @return An instance of [CalendarDay].
 */
fun dayOf(
    second: Int,
    minute: Int,
    hour: Int,
    dayOfMonth: Int,
    month: Month,
    year: Int,
) = Calendar.getInstance(
    gmtTimeZone,
    Locale.ROOT,
).let {
    // Calendar is lenient by default, so out-of-range values roll over: dayOfMonth 32 in January
    // becomes February 1.
    it[YEAR] = year
    // Calendar months start at 0, so Month must list January first; Month.values() below relies on
    // the same order.
    it[MONTH] = month.ordinal
    it[DAY_OF_MONTH] = dayOfMonth
    it[HOUR_OF_DAY] = hour
    it[MINUTE] = minute
    it[SECOND] = second
    // getInstance starts at the current time, so the milliseconds of now would otherwise remain in
    // utcMillis.
    it[MILLISECOND] = 0
    it.toCalendarDay(null)
}

/**
 * Creates a [CalendarDay] from some UTC milliseconds.
 *
 * @param millis Optional UTC milliseconds to be set; if null, the milliseconds of _now_ as read
 * by the system clock are used.
 * @return A new instance of [CalendarDay] from the specified or current UTC milliseconds.
 */
fun fromMillis(millis: Long?) = Calendar.getInstance(gmtTimeZone, Locale.ROOT).toCalendarDay(
    millis = millis,
)

/**
 * Creates an instance of [CalendarDay] from this calendar optionally with some UTC
 * [millis][millis].
 *
 * @param millis Optional UTC milliseconds to be set if needed to update the calendar.
 * @return Return an instance of [CalendarDay] derived from this calendar.
 */
fun Calendar.toCalendarDay(
    millis: Long?,
) = apply {
    // With null the calendar keeps its time; a fresh getInstance calendar holds now.
    millis?.let {
        timeInMillis = it
    }
}.let {
    // For example, a zone at UTC+1 in summer gives 3600000 + 3600000 = 7200000 ms, which is added
    // to utcMillis.
    val timeZoneOffset = it[ZONE_OFFSET] + it[DST_OFFSET]
    CalendarDay(
        second = it[SECOND],
        minute = it[MINUTE],
        hour = it[HOUR_OF_DAY],
        // Calendar counts days from Sunday; shift so that Monday is the first entry
        dayOfWeek = WeekDay.values()[(it[DAY_OF_WEEK] + 7 - 2) % 7],
        dayOfMonth = it[DAY_OF_MONTH],
        dayOfYear = it[DAY_OF_YEAR],
        month = Month.values()[it[MONTH]],
        year = it[YEAR],
        utcMillis = it.timeInMillis + timeZoneOffset,
    )
}
