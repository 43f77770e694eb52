/*
 * load reads the raw settings resource into a Properties object and publishes it through both
 * static fields. The getters read from it, and put changes a value in memory only.
 */
package app.core;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import de.talnolor.android.R;

/**
 * The app's settings, read at start from the raw resource {@code settings} (a properties file).
 */
public final class PreferenceHolder {
    public static PreferenceHolder instance;
    /** The same settings, under the name the Kotlin callers use. */
    public static PreferenceHolder preferences;

    private final Properties values = new Properties();

    public static void load(Context context) {
        PreferenceHolder holder = new PreferenceHolder();
        try (InputStream in = context.getResources().openRawResource(R.raw.settings)) {
            holder.values.load(in);
        } catch (IOException e) {
            // A missing or unreadable settings resource stops start-up instead of running with
            // defaults.
            throw new IllegalStateException("settings not readable", e);
        }
        // Both fields point to one holder, so a put through either is seen by both. They stay null
        // until load has run.
        instance = preferences = holder;
    }

    public String getString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    /** Sets one setting for this run, e.g. a server's address. */
    public void put(String key, String value) {
        values.setProperty(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        // Only a trimmed, case-insensitive "true" gives true. Any other present text, such as
        // "yes" or "1", gives false rather than the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    /** Whether screens offer a refresh action (REFRESH_ENABLED). */
    public boolean isRefreshEnabled() {
        return getBoolean("REFRESH_ENABLED", false);
    }

    /** A comma-separated setting as a list; an empty text gives an empty list. */
    public List<String> getStringList(String key, String defaultValue) {
        List<String> list = new ArrayList<>();
        // Blank entries and surrounding spaces are dropped, so " a, ,b " gives [a, b]. The default
        // applies only when the key is absent.
        for (String item : getString(key, defaultValue).split(",")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }
}
