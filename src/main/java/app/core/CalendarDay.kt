package app.core

/** Days of the week, Monday first. */
enum class WeekDay { MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY }

/** Months of the year in calendar order, January first. */
enum class Month { JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER }

/** A moment as calendar fields, with its UTC milliseconds. */
data class CalendarDay(
    val second: Int,
    val minute: Int,
    val hour: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val utcMillis: Long,
)
