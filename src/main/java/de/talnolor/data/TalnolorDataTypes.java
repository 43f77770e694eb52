package de.talnolor.data;

/** Value types of the journey planner's data. */
public final class TalnolorDataTypes {
    private TalnolorDataTypes() {
    }

    /** How a route line is drawn. */
    public enum LineStyle { SOLID, DOTTED }
}
