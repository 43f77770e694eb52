package app.core;

/** The clock under the name the ticket rendering uses: the program's {@link TimeProvider}. */
public class Time extends TimeProvider {
}
