package de.talnolor.data

import java.util.Calendar

/** A date and time of the journey planner. */
class MyCalendar(val calendar: Calendar = Calendar.getInstance())
