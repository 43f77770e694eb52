/*
 * Hands the parts to SqlFormat.format, so it joins them the same way, with null written as "null".
 */
package de.rendavia.mticket.services.widget;

/**
 * Joins its parts, in order, into one string (log and exception messages).
 */
public final class LogFormat {
    private LogFormat() {
    }

    public static String format(Object... parts) {
        return SqlFormat.format(parts);
    }
}
