/*
 * Observes until one unhandled event arrives, then removes itself and calls the observer, so the
 * observer runs at most once. Events already handled elsewhere keep it waiting.
 */
package de.talnolor.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Hands the next event not yet handled to the observer, then stops observing; key names the receiver. */
fun <T> observeNextEvent(data: LiveData<Event<T>>, owner: LifecycleOwner, key: String, observer: Observer<T>) {
    data.observe(owner, object : Observer<Event<T>> {
        override fun onChanged(value: Event<T>) {
            val content = value.getContentIfNotHandled() ?: return
            // The observer is removed before the call, so an event posted from inside the observer
            // doesn't reach this same one-shot observer.
            data.removeObserver(this)
            observer.onChanged(content)
        }
    })
}
