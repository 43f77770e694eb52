/*
 * Defers adding one history item to its store until run, so an executor or another thread can do
 * the add.
 */
package app.core

import de.talnolor.data.history.HistoryItem
import de.talnolor.data.history.SmartLocationHistoryStore

internal class HistoryAddRunnable(
    private val store: SmartLocationHistoryStore,
    private val item: HistoryItem
) : Runnable {
    override fun run() {
        store.addItem(item)
    }
}
