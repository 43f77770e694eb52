package app.core;

/**
 * Argument checks.
 */
public final class NullChecks {

    private NullChecks() {}

    /**
     * Throws NullPointerException when {@code value} is null.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
