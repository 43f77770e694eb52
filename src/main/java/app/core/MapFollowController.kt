/*
 * Holds the state of a map mode that follows the device position. Construction registers a
 * lifecycle observer and creates location, bearing and accuracy listeners that each receive this
 * controller. stop ends follow mode: it notifies the state callback, recenters the camera, cancels
 * the position request, resets the compass and padding, detaches the sensor listeners and animates
 * the route line back to its normal width.
 */
package app.core

import android.animation.ValueAnimator
import android.content.Context

import androidx.lifecycle.LifecycleOwner

import de.talnolor.android.R
import de.talnolor.data.Connection
import de.talnolor.map.viewmodel.MapViewModel
import de.talnolor.map.viewmodel.updateValue
import de.talnolor.maps.component.BearingUpdateMode
import de.talnolor.maps.utils.FollowCurrentPositionLifecycleObserver
import de.talnolor.positioning.BearingProvider
import de.talnolor.positioning.LocationServiceFactory

class MapFollowController(
	private val mapViewModel: MapViewModel,
	private val lifecycleOwner: LifecycleOwner,
	private val context: Context,
	private val connection: Connection?,
	private val recenterCamera: () -> Unit,
	private val followingStateChange: (Boolean) -> Unit
) {

	private val routeWidth = context.resources.getDimension(R.dimen.haf_map_route_width)
	private val routeWidthInFollowMode = context.resources.getDimension(R.dimen.haf_map_route_width_in_follow_mode)
	/**
	 * Read as an integer resource and widened to Long for ValueAnimator.duration.
	 */
	private val animationDuration = context.resources.getInteger(R.integer.haf_map_animation_duration).toLong()

	var isActive: Boolean = false
	var isFollowingEnabled: Boolean = false
	var lastTimestamp: Long? = null
	var bearing: Float = 0.0f
	private val accuracyListener = AccuracyChangeListener(this)
	private val followCurrentPositionObserver = FollowCurrentPositionLifecycleObserver(this)
	private val bearingListener = BearingChangeListener(this)

	/**
	 * Asks for position updates every 100 ms; stop must cancel this same instance.
	 */
	private val locationRequest = PositionRequest(PositionUpdateCallback(this)).apply { intervalMs = 100L }

	init {
		lifecycleOwner.lifecycle.addObserver(followCurrentPositionObserver)
	}

	fun stop() {
		// This guard makes repeated stop calls do nothing until isActive is set to true again.
		if (isActive) {
			isActive = false
			followingStateChange(false)
			recenterCamera()
			LocationServiceFactory.getLocationService(context).cancelRequest(locationRequest)
			updateValue(mapViewModel.activeCompass, BearingUpdateMode.REGULAR)
			BearingProvider.getInstance(context).deregisterListener(bearingListener)
			BearingProvider.getInstance(context).removeAccuracyListener(accuracyListener)

			val c = connection

			// The width animation needs a connection for its update listener, so it is skipped
			// when none is set.
			if (c != null) {
				ValueAnimator.ofFloat(routeWidthInFollowMode, routeWidth).apply {
					duration = animationDuration
					addUpdateListener(RouteWidthUpdateListener(mapViewModel, c))
				}.start()
			}

			updateValue(mapViewModel.mapPadding, MapPadding(0, 0))
		}
	}
}
