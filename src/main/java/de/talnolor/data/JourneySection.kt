package de.talnolor.data

/** A section travelled on one product (train, bus, ...): its stops and the messages on it. */
class JourneySection(val product: String?, val stops: StopSequence, val messages: List<String> = emptyList()) : ConSection()
