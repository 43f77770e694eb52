/*
 * Appends each part through StringBuilder.append with no separator, so format("a", 1, null) gives
 * "a1null".
 */
package de.rendavia.mticket.services.widget;

/**
 * Joins its parts, in order, into one string (clauses of SQL statements).
 */
public final class SqlFormat {
    private SqlFormat() {
    }

    public static String format(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
