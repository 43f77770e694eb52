package de.talnolor.utils

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** Counts the fragments still alive, to spot leaks. */
class MemoryLeakFragmentCounter private constructor() {
    private val fragments = mutableListOf<WeakReference<Fragment>>()

    @Synchronized
    fun add(fragment: Fragment) {
        fragments.add(WeakReference(fragment))
    }

    @Synchronized
    fun count(): Int {
        fragments.removeAll { it.get() == null }
        return fragments.size
    }

    companion object {
        private val instance = MemoryLeakFragmentCounter()

        @JvmStatic
        fun getInstance() = instance
    }
}
