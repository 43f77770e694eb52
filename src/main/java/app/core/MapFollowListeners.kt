/*
 * Small listeners that feed a MapFollowController. Position updates store their timestamp in
 * lastTimestamp, bearing changes store the bearing, and low compass accuracy resets it to zero.
 * RouteWidthUpdateListener pushes each animation frame's width for one connection into the map
 * view model.
 */
package app.core

import android.animation.ValueAnimator
import android.hardware.SensorManager
import de.talnolor.data.Connection
import de.talnolor.map.viewmodel.MapViewModel
import de.talnolor.map.viewmodel.updateValue
import de.talnolor.positioning.AccuracyListener
import de.talnolor.positioning.BearingListener

/** Receives the positions a request asks for. */
fun interface PositionCallback {
    fun onPosition(latitude: Double, longitude: Double, timestamp: Long)
}

/** A request for position updates, every intervalMs. */
class PositionRequest(val callback: PositionCallback) {
    var intervalMs = 1000L
}

/** Keeps the time of the last position while following. */
class PositionUpdateCallback(private val controller: MapFollowController) : PositionCallback {
    override fun onPosition(latitude: Double, longitude: Double, timestamp: Long) {
        // Only the timestamp is kept; latitude and longitude are dropped here.
        controller.lastTimestamp = timestamp
    }
}

class BearingChangeListener(private val controller: MapFollowController) : BearingListener {
    override fun onBearingChanged(bearing: Float) {
        controller.bearing = bearing
    }
}

/** An unreliable compass resets the bearing to north. */
class AccuracyChangeListener(private val controller: MapFollowController) : AccuracyListener {
    override fun onAccuracyChanged(accuracy: Int) {
        // UNRELIABLE and LOW rank below MEDIUM, so they reset to north. MEDIUM and HIGH keep the
        // current bearing.
        if (accuracy < SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) controller.bearing = 0f
    }
}

/** Sets the animated route width of the connection on the map. */
class RouteWidthUpdateListener(private val mapViewModel: MapViewModel, private val connection: Connection) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue is cast to Float, so the animator must animate floats, as
        // ValueAnimator.ofFloat does. The pair ties the width to this connection.
        updateValue(mapViewModel.routeWidth, connection to animation.animatedValue as Float)
    }
}
