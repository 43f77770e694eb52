/*
 * A lifecycle observer that calls stop on its follow controller whenever the owner pauses. It
 * restarts nothing on resume.
 */
package de.talnolor.maps.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.MapFollowController

/** Stops following the current position when the map's owner pauses. */
class FollowCurrentPositionLifecycleObserver(private val controller: MapFollowController) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        controller.stop()
    }
}
