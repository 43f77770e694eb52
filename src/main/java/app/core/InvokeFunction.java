package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument, as Kotlin code and libraries call it.
 */
@SuppressWarnings("rawtypes")
public interface InvokeFunction extends Function1 {
}
