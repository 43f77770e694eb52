/*
 * The file named packageName plus "_preferences" is the default one, which SharedPrefs reaches
 * through PreferenceManager.
 */
package de.rendavia.mticket.sharedprefs

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsModule {
    /** The app's default preferences file. */
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
