package de.talnolor.data

/** A fare of a connection, price in cents. */
data class Fare(val name: String, val priceCents: Int)

/** The tariff of a connection: its fares and the notes on them. */
data class Tariff(val fares: List<Fare>, val messages: List<String>)
