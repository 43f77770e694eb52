/*
 * Maps push subscription type numbers to names and back. Each number is its array position plus
 * one, so 3 gives JOURNEY and JOURNEY gives 3.
 */
package app.core;

/** Push subscription types as names: 1 connection, 2 interval, 3 journey, 4 other. */
public final class AboTypeMapper {
    private static final String[] NAMES = {"CONNECTION", "INTERVAL", "JOURNEY", "OTHER"};

    private AboTypeMapper() {
    }

    public static String toName(int type) {
        // Only 1 to 4 are valid. 0 or 5 fall outside the array and throw
        // ArrayIndexOutOfBoundsException.
        return NAMES[type - 1];
    }

    /** Unknown or missing names give 0 (no type). */
    public static int fromName(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        return 0;
    }
}
