/*
 * Has no state or methods; the constructor ignores its marker argument.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object of ScaleCalculator.
 */
public final class ScaleCalculatorCompanion {

    public ScaleCalculatorCompanion(DefaultConstructorMarker marker) {}
}
