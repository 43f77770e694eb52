package app.core;

/** The clock under the name the subscription use cases use: the program's {@link TimeProvider}. */
public class TimeSource extends TimeProvider {
}
