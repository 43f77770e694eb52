/*
 * Opens private SharedPreferences by name as Prefs, which reads and writes string values. context
 * must be set first, or get throws UninitializedPropertyAccessException.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

/** Named text stores over the app's SharedPreferences. */
object PrefsFactory {
    lateinit var context: Context

    fun get(name: String): Prefs = Prefs(context.getSharedPreferences(name, Context.MODE_PRIVATE))
}

class Prefs(private val shared: SharedPreferences) {
    fun contains(key: String): Boolean = shared.contains(key)

    fun get(key: String): String? = shared.getString(key, null)

    fun put(key: String, value: String?) = shared.edit().putString(key, value).apply()
}
