/*
 * A bar that rebuilds one button for each history item, labelled with the item's location name,
 * whenever the observed list changes. Subscribing is deferred to a TakeMeThereRunnable posted
 * after attach. Detaching removes the observer from the quick-access location history.
 */
package de.talnolor.ui.takemethere.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.core.TakeMeThereRunnable
import de.talnolor.data.history.History
import de.talnolor.data.history.HistoryItem

/** A bar of buttons for the locations chosen last ("take me there"). */
class TakeMeThereView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField
    val historyObserver = Observer<List<HistoryItem>> { items ->
        removeAllViews()
        for (item in items) addView(Button(context).apply { text = item.location.name })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(TakeMeThereRunnable(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        History.getQuickAccessLocationHistory().liveItems.removeObserver(historyObserver)
    }
}
