package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import de.talnolor.android.R
import de.talnolor.data.history.History
import de.talnolor.data.more.MoreScreenItem

/** The more screen: a list of entries, some enabled only while a list they lead to has items. */
class MoreScreen : Fragment() {
    val items = mutableListOf<MoreScreenItem>()
    private var list: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val history = MoreScreenItem(getString(R.string.haf_title_history)) {
            NavigationUtils.getNavigator(this).showScreen(HistoryListFragment.newInstance())
        }
        items += history
        enableWhenNotEmpty(history, History.getQuickAccessLocationHistory().liveItems)
    }

    /** Enables the item while the source list is not empty. */
    fun enableWhenNotEmpty(item: MoreScreenItem, source: LiveData<out List<*>>) {
        val toggle = EnabledToggleLambda(item, this)
        source.observe(this) { toggle(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }.also { list = it; refresh() }

    fun refresh() {
        val list = list ?: return
        list.removeAllViews()
        for (item in items) {
            list.addView(TextView(requireContext()).apply { text = item.title; isEnabled = item.enabled; setOnClickListener { item.open() } })
        }
    }
}
