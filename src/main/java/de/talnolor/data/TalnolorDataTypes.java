/*
 * Groups the planner's value enums in a class that can't be instantiated. ZugPosMode's constants
 * have the same names, in the same order, as HCIJourneyTrainPosMode's.
 */
package de.talnolor.data;

/** Value types of the journey planner's data. */
public final class TalnolorDataTypes {
    private TalnolorDataTypes() {
    }

    /** How a route line is drawn. */
    public enum LineStyle { SOLID, DOTTED }

    /** The kinds of a platform. */
    public enum PlatformType {
        PLATFORM, STOP_PLATFORM, GATE, PIER, PARKING_LOT, FLOOR, CHECK_IN, CHECK_OUT, IGNORE, INFO, UNKNOWN
    }

    /** How the planner finds the positions of trains. */
    public enum ZugPosMode {
        CALC, CALC_REPORT, CALC_FOR_REPORT, CALC_FOR_REPORT_START, CALC_ONLY, REPORT_ONLY, REPORT_ONLY_WITH_STOPS
    }
}
