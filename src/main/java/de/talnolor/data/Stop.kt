package de.talnolor.data

/** A stop of a journey: its name, times (epoch millis, null where none) and platforms. */
data class Stop(
    val name: String,
    val arrivalTime: Long?,
    val departureTime: Long?,
    val arrivalPlatform: String? = null,
    val departurePlatform: String? = null,
    val messages: List<String> = emptyList(),
)

/** The stops of a journey section, in order. */
class StopSequence(stops: List<Stop>) : List<Stop> by stops
