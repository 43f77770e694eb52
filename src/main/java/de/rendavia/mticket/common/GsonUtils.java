/*
 * Creates one default Gson when the class loads and hands out that same instance; Gson is
 * thread-safe, so sharing it is fine.
 */
package de.rendavia.mticket.common;

import com.google.gson.Gson;

/** The one Gson of the ticket shop. */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
