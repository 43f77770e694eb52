/* STAND-IN for the map renderer (Google Maps), which is not rebuilt: keeps the state the map would draw and applies changes in one deferred update, drawing nothing. */
package de.talnolor.googlemap.component

import android.os.Handler
import android.os.Looper
import app.core.SwitchRunnable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class GoogleMapComponent {
    var mapType = GoogleMap.MAP_TYPE_NORMAL
    var compassEnabled = true
    var camera: CameraPosition = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 2f)
    var updatePending = false
        private set

    fun requestUpdate() {
        if (!updatePending) {
            updatePending = true
            Handler(Looper.getMainLooper()).post(SwitchRunnable(this, 1))
        }
    }

    companion object {
        @JvmStatic
        fun runDeferredUpdate(component: GoogleMapComponent) {
            component.updatePending = false
        }
    }
}
