package de.talnolor.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** A one-off event; each receiver, named by its key, handles it once. */
class Event<T>(val content: T) {
    private val handledBy = mutableSetOf<String>()

    @Synchronized
    fun handle(key: String) = handledBy.add(key)
}

/** Hands the next event that the key has not handled yet to the observer, once. */
fun <T> observeNextEvent(data: LiveData<Event<T>>, owner: LifecycleOwner, key: String, observer: Observer<T>) {
    data.observe(owner, object : Observer<Event<T>> {
        override fun onChanged(value: Event<T>) {
            if (value.handle(key)) {
                data.removeObserver(this)
                observer.onChanged(value.content)
            }
        }
    })
}
