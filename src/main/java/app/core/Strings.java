/*
 * Concatenation helper; for example, join("ab", "cd") gives "abcd".
 */
package app.core;

public final class Strings {
    private Strings() {
    }

    /** The parts one after the other, with nothing between them. */
    public static String join(CharSequence... parts) {
        return String.join("", parts);
    }
}
