/*
 * A single shared instance records each added fragment through a weak reference, so the list
 * itself keeps no fragment alive. add is synchronized, so calls may come from any thread.
 */
package de.talnolor.utils

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** Keeps weak references to the fragments created, to spot leaks. */
class MemoryLeakFragmentCounter private constructor() {
    private val fragments = mutableListOf<WeakReference<Fragment>>()

    @Synchronized
    fun add(fragment: Fragment) {
        fragments.add(WeakReference(fragment))
    }

    companion object {
        private val instance = MemoryLeakFragmentCounter()

        @JvmStatic
        fun getInstance() = instance
    }
}
