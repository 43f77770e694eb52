package de.rendavia.mticket.common;

import com.google.gson.Gson;

/**
 * Minimal version (issue 5) of issue 4's shared GsonUtils: the app's one Gson instance.
 */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
