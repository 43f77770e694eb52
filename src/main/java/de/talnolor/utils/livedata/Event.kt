/*
 * Wraps a value so only its first reader gets it, so a LiveData that redelivers its last value to
 * a new observer doesn't repeat it. observeEvent skips null events and events already handled.
 */
package de.talnolor.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** A value that is handled once, e.g. a message to show. */
class Event<T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}

/** Hands each event's value to the observer once. */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner) { event -> event?.getContentIfNotHandled()?.let { observer.onChanged(it) } }
}
