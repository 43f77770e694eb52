package app.core

/** The numbers the shop dashboard shows. */
data class DashboardCounters(val tickets: Int, val favorites: Int)
