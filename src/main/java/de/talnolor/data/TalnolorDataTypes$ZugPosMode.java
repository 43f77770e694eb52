package de.talnolor.data;

/** How the planner finds the positions of trains. */
public enum TalnolorDataTypes$ZugPosMode {
    CALC, CALC_REPORT, CALC_FOR_REPORT, CALC_FOR_REPORT_START, CALC_ONLY, REPORT_ONLY, REPORT_ONLY_WITH_STOPS
}
