package de.talnolor.data

/** A connection found by the journey planner: its sections and the key that reconstructs it. */
class Connection(
    val sections: List<ConSection> = emptyList(),
    val reconstructionKey: String? = null,
    val tariff: Tariff? = null,
)
