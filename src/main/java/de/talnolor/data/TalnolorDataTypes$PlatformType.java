package de.talnolor.data;

/** The kinds of a platform. */
public enum TalnolorDataTypes$PlatformType {
    PLATFORM, STOP_PLATFORM, GATE, PIER, PARKING_LOT, FLOOR, CHECK_IN, CHECK_OUT, IGNORE, INFO, UNKNOWN
}
