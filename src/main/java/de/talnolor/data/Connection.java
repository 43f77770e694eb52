package de.talnolor.data;

/** A connection of the journey planner (minimal: issue 6 owns it). */
public class Connection {
}
