/*
 * Each call fetches the default preferences anew from the context, so no instance is kept here.
 */
package de.rendavia.mticket.sharedprefs;

import android.content.Context;
import android.preference.PreferenceManager;

/** Static access to the ticket shop's shared preferences, the same ones SharedPrefsWrapper wraps. */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static String readString(Context context, MobileShopPrefKey key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key.getKey(), defValue);
    }

    /**
     * apply writes to disk in the background, yet a readString right after already sees the new
     * value.
     */
    public static void saveString(Context context, MobileShopPrefKey key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key.getKey(), value).apply();
    }
}
