package app.core;

/**
 * The value a SafeWrapper carries.
 */
public final class Payload {
}
