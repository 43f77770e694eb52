/*
 * Checks calendar helpers. dayOf fills every field in GMT and rolls an overflowing day into the
 * next month. fromMillis starts weeks on Monday. toCalendarDay adds the calendar's zone offset.
 * LocalDateSerializer writes and reads ISO date text.
 */
package app.core

import kotlinx.datetime.LocalDate
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class CalendarUtilsTest {
	@Test
	fun dayOfGivesTheCalendarFieldsInGmt() {
		val day = dayOf(5, 4, 3, 15, Month.MARCH, 2024)
		assertEquals(CalendarDay(5, 4, 3, WeekDay.FRIDAY, 15, 75, Month.MARCH, 2024, 1710471845000), day)
		// Day 32 of January is one past its 31 days, so it becomes day 1 of February.
		assertEquals(Month.FEBRUARY to 1, dayOf(0, 0, 0, 32, Month.JANUARY, 2023).let { it.month to it.dayOfMonth })
	}

	@Test
	fun fromMillisAndToCalendarDayCountMondayFirstAndAddTheZoneOffset() {
		assertEquals(WeekDay.MONDAY, fromMillis(1704067200000).dayOfWeek) // 2024-01-01
		assertEquals(WeekDay.SUNDAY, fromMillis(1704585600000).dayOfWeek)
		val berlin = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin")).toCalendarDay(1719792000000) // July: UTC+2
		// 7_200_000 ms is two hours, the summer offset, so the hour reads 2 and utcMillis grows by
		// exactly that much.
		assertEquals(2 to 1719792000000 + 7_200_000, berlin.hour to berlin.utcMillis)
	}

	@Test
	fun localDatesRoundTripAsIsoText() {
		val json = Json.encodeToString(ListSerializer(LocalDateSerializer), listOf(LocalDate(2024, 2, 29)))
		assertEquals("[\"2024-02-29\"]", json)
		assertEquals(listOf(LocalDate(2024, 2, 29)), Json.decodeFromString(ListSerializer(LocalDateSerializer), json))
		// Day-first text with dots is rejected with IllegalArgumentException rather than read
		// leniently.
		assertThrows(IllegalArgumentException::class.java) { Json.decodeFromString(LocalDateSerializer, "\"29.02.2024\"") }
	}
}
