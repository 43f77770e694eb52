/*
 * Runs one of two deferred actions chosen by kind: 0 hands the payload Typeface to a font
 * callback, and any other kind sets the payload as the value of a MutableLiveData.
 */
package app.core

import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData

class ActionRunnable(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            else -> (target as MutableLiveData<Any?>).value = payload
        }
    }
}
