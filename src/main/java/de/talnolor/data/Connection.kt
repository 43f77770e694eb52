package de.talnolor.data

/** A connection of the journey planner (minimal here: issue 6 owns it). */
class Connection
