/*
 * Links stop markers to stop indices. On update, it sets each marker's passed flag from its stop's
 * departure time, or from its arrival time when there is no departure. Nothing happens until
 * setStopSequence has been called. setTimer posts a SwitchRunnable to a main-thread handler.
 * updateAndScheduleNext updates and then posts another one 30 seconds later. unsetTimer removes
 * every pending post of that handler.
 */
package de.talnolor.utils

import android.os.Handler
import android.os.Looper
import app.core.SwitchRunnable
import de.talnolor.data.StopSequence
import de.talnolor.ui.view.perl.Perl

/** Recolours the perls of a stop sequence as time passes: a stop counts as passed once its time is over. */
class PerlUpdater {
    private val handler = Handler(Looper.getMainLooper())
    private val perls = mutableListOf<Pair<Perl, Int>>()
    private var stops: StopSequence? = null

    fun setStopSequence(stops: StopSequence) {
        this.stops = stops
    }

    fun addPerl(perl: Perl, section: Int, stopIndex: Int) {
        perls.add(perl to stopIndex)
    }

    fun update() {
        val stops = stops ?: return
        val now = System.currentTimeMillis()
        for ((perl, index) in perls) {
            // Indexes outside the sequence and stops without any time are skipped, so their flags
            // keep their last value.
            val stop = stops.getOrNull(index) ?: continue
            val time = stop.departureTime ?: stop.arrivalTime ?: continue
            // LiveData.value must be set on the main thread, which the handler's main looper gives
            // runs started by the timer.
            perl.passed.value = time < now
        }
    }

    fun setTimer() {
        handler.post(SwitchRunnable(this, 2))
    }

    fun unsetTimer() {
        handler.removeCallbacksAndMessages(null)
    }

    fun updateAndScheduleNext() {
        update()
        handler.postDelayed(SwitchRunnable(this, 2), UPDATE_INTERVAL_MS)
    }

    private companion object {
        const val UPDATE_INTERVAL_MS = 30_000L
    }
}
