/*
 * Typed reads and writes of one SharedPreferences instance, plus a flow that follows one string
 * key. The flow reads through getStringPreference, keeps a change listener registered only while
 * it is collected, and does that set-up on the main dispatcher. Writes use apply, so they reach
 * memory at once and disk in the background.
 */
package de.rendavia.mticket.sharedprefs

import android.content.SharedPreferences
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/** The ticket shop's shared preferences, read and written by [MobileShopPrefKey]. */
class SharedPrefsWrapper(
    private val sharedPreferences: SharedPreferences,
    private val coDispatchers: CoDispatchers,
) {
    /** Emits the current value, then each changed value of the key. */
    fun stringPreferenceAsFlow(key: MobileShopPrefKey, defValue: String?): Flow<String?> = callbackFlow {
        // changed is null when the preferences are cleared, so the value is re-read then too;
        // trySend is used because the listener cannot suspend.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == null || changed == key.key) {
                trySend(getStringPreference(key, defValue))
            }
        }
        // Registering before the first send means no change is missed between them; a duplicate
        // this causes is dropped by distinctUntilChanged.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        send(getStringPreference(key, defValue))
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged().flowOn(coDispatchers.main)

    fun containsPreference(key: MobileShopPrefKey): Boolean = sharedPreferences.contains(key.key)

    /** Never null when the default is not. */
    @Suppress("UNCHECKED_CAST")
    fun <T : String?> getStringPreference(key: MobileShopPrefKey, defValue: T): T =
        sharedPreferences.getString(key.key, defValue) as T

    /**
     * Throws ClassCastException if the key holds a value of another type.
     */
    fun getLongPreference(key: MobileShopPrefKey, defValue: Long): Long =
        sharedPreferences.getLong(key.key, defValue)

    fun getBooleanPreference(key: MobileShopPrefKey, defValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key.key, defValue)

    /**
     * A null value removes the key.
     */
    fun putStringPreference(key: MobileShopPrefKey, value: String?) =
        sharedPreferences.edit().putString(key.key, value).apply()

    fun putLongPreference(key: MobileShopPrefKey, value: Long) =
        sharedPreferences.edit().putLong(key.key, value).apply()

    fun putBooleanPreference(key: MobileShopPrefKey, value: Boolean) =
        sharedPreferences.edit().putBoolean(key.key, value).apply()

    fun removePreference(key: MobileShopPrefKey) = sharedPreferences.edit().remove(key.key).apply()
}
