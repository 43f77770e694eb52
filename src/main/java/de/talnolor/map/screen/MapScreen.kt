/*
 * A fragment base that owns a map component and applies view-model-driven changes to it. A
 * configuration sets the map type and the compass, and a geo event moves the camera. Each change
 * ends with requestUpdate.
 */
package de.talnolor.map.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.CameraPosition
import de.talnolor.googlemap.component.GoogleMapComponent
import de.talnolor.map.viewmodel.MapViewModel
import de.talnolor.maps.data.MapConfiguration
import de.talnolor.maps.events.GeoEvent

/** A screen that shows the map, driven by its MapViewModel. */
abstract class MapScreen : Fragment() {
    val mapViewModel: MapViewModel by lazy { ViewModelProvider(this)[MapViewModel::class.java] }
    val map = GoogleMapComponent()
    var configuration: MapConfiguration? = null

    fun applyConfiguration(configuration: MapConfiguration) {
        map.mapType = configuration.mapType
        map.compassEnabled = configuration.compassEnabled
        map.requestUpdate()
    }

    fun handleGeoEvent(event: GeoEvent) {
        // A null zoom keeps the current one: GeoEvent(target) with the camera at 12f moves to
        // target at 12f.
        map.camera = CameraPosition.fromLatLngZoom(event.target, event.zoom ?: map.camera.zoom)
        map.requestUpdate()
    }
}
