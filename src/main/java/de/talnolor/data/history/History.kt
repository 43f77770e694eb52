/*
 * Keeps a bounded list of recently chosen locations, newest first, and publishes a snapshot of it
 * to LiveData observers after every change. addItem does the work under the store's lock. add
 * hands the store and the item to HistoryAddRunnable on one executor that all stores share.
 * History holds the single quick-access store, capped at ten entries.
 */
package de.talnolor.data.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.HistoryAddRunnable
import de.talnolor.data.Location
import java.util.concurrent.Executors

/** A location the user chose, and when. */
data class HistoryItem(val location: Location, val time: Long = System.currentTimeMillis())

/** Recently chosen locations, newest first; choosing one again moves it to the top. */
class SmartLocationHistoryStore(private val maxSize: Int) {
    private val items = mutableListOf<HistoryItem>()
    private val live = MutableLiveData<List<HistoryItem>>(emptyList())
    val liveItems: LiveData<List<HistoryItem>> get() = live

    @Synchronized
    fun addItem(item: HistoryItem) {
        // A place counts as the same when its name and geoPoint match. The time is ignored, so
        // choosing a place again replaces its older entry.
        items.removeAll { it.location.name == item.location.name && it.location.geoPoint == item.location.geoPoint }
        items.add(0, item)
        while (items.size > maxSize) items.removeAt(items.lastIndex)
        live.postValue(items.toList())
    }

    /** Adds off the main thread. */
    fun add(item: HistoryItem) = executor.execute(HistoryAddRunnable(this, item))

    private companion object {
        // One thread runs the queued adds one at a time, in the order they were submitted.
        val executor = Executors.newSingleThreadExecutor()
    }
}

object History {
    private val quickAccess = SmartLocationHistoryStore(10)

    @JvmStatic
    fun getQuickAccessLocationHistory() = quickAccess
}
