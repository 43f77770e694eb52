/*
 * Stores a received map configuration on the screen, then applies it; other values throw
 * ClassCastException.
 */
package app.core

import de.talnolor.map.screen.MapScreen
import de.talnolor.maps.data.MapConfiguration

class MapConfigListener(val mapScreen: MapScreen) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val config = value as MapConfiguration
        mapScreen.configuration = config
        mapScreen.applyConfiguration(config)
    }
}
