package app.core;

/** Helps with the journey filters of the journey requests. */
public final class JourneyFilterHelper {
}
