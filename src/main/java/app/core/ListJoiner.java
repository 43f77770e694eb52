package app.core;

import java.util.List;

/**
 * Appends the string representation of a List to a StringBuilder and then appends
 * a separator character, returning the full string.
 */
public final class ListJoiner {

    /**
     * Appends {@code items.toString()} + {@code separator} onto {@code sb} and returns
     * the resulting string.
     */
    public static String join(StringBuilder sb, List<?> items, char separator) {
        // This changes the caller's builder and returns all of its content. For example, "a" with
        // [1, 2] and ',' gives "a[1, 2],".
        sb.append(items).append(separator);
        return sb.toString();
    }
}
