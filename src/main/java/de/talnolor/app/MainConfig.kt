/*
 * Each read of instance returns what PreferenceHolder.instance holds at that moment; nothing is
 * cached.
 */
package de.talnolor.app

import app.core.PreferenceHolder

/** The app's main configuration: the settings that the start has read. */
object MainConfig {
    val instance: PreferenceHolder
        get() = PreferenceHolder.instance
}
