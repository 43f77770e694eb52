/*
 * Process-wide holders for positioning. One is a lazily created LocationService that keeps its
 * active requests in insertion order. The other is a BearingProvider singleton that keeps lists of
 * bearing and accuracy listeners. Both getters ignore the Context they are passed.
 */
package de.talnolor.positioning

import android.content.Context
import app.core.PositionRequest

/** Hands position updates to the requests that are active. */
class LocationService {
    val activeRequests = linkedSetOf<PositionRequest>()

    fun cancelRequest(request: PositionRequest) {
        activeRequests.remove(request)
    }
}

object LocationServiceFactory {
    private var service: LocationService? = null

    @JvmStatic
    @Synchronized
    fun getLocationService(context: Context): LocationService = service ?: LocationService().also { service = it }
}

fun interface BearingListener {
    fun onBearingChanged(bearing: Float)
}

fun interface AccuracyListener {
    fun onAccuracyChanged(accuracy: Int)
}

/** Hands the device's bearing and its accuracy to the registered listeners. */
class BearingProvider private constructor() {
    val listeners = mutableListOf<BearingListener>()
    val accuracyListeners = mutableListOf<AccuracyListener>()

    /**
     * Returns whether the listener was found, and removes only the first entry equal to it.
     */
    fun deregisterListener(listener: BearingListener) = listeners.remove(listener)

    fun removeAccuracyListener(listener: AccuracyListener) = accuracyListeners.remove(listener)

    companion object {
        private val instance = BearingProvider()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
