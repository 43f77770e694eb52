package app.core;

import kotlin.Unit;

/**
 * The single "no result" value that functions written in Java return, the same object as Kotlin's Unit.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {}
}
