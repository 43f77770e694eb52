package de.talnolor.data

/** A journey of one vehicle, known to the journey planner by its handle. */
class Journey(val handle: Handle) {
    /** The planner's id of the journey. */
    class Handle(val data: String)
}
