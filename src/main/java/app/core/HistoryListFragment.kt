/*
 * Shows the quick-access location history as a vertical list of text rows. The fragment gets its
 * view model through HistoryListViewModelFactory. The view model is built from a Builder that
 * holds the repository and the text settings, and it exposes the repository's live items.
 * onCreateView builds the layout once and rebuilds the rows on every change of the items.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talnolor.android.R
import de.talnolor.data.history.History
import de.talnolor.data.history.HistoryItem
import de.talnolor.data.history.SmartLocationHistoryStore
import de.talnolor.ui.takemethere.view.TakeMeThereView

/**
 * Supplies the store the list reads; the fragment's own provider returns the quick-access location
 * history.
 */
fun interface HistoryRepositoryProvider {
    fun repository(): SmartLocationHistoryStore
}

/** The history list's items and texts, set up from the screen's arguments. */
class HistoryListViewModel(builder: Builder) : ViewModel() {
    /**
     * A resource left at 0 means that text is not shown, and showTmtBar false leaves out the
     * take-me-there bar.
     */
    class Builder(val repository: SmartLocationHistoryStore) {
        var emptyTextRes = 0
        var addTextRes = 0
        var showTmtBar = false
    }

    /**
     * Reads the store's liveItems once, when the view model is built.
     */
    val items: LiveData<List<HistoryItem>> = builder.repository.liveItems
    val emptyTextRes = builder.emptyTextRes
    val addTextRes = builder.addTextRes
    val showTmtBar = builder.showTmtBar
}

/** Lists the location history; an empty list shows the empty text. */
class HistoryListFragment : androidx.fragment.app.Fragment() {
    /**
     * Held as a Lazy object, not as a delegate, so readers take .value to get the provider, which
     * is created on that first access.
     */
    val repositoryProvider = lazy { HistoryRepositoryProvider { History.getQuickAccessLocationHistory() } }
    /**
     * Created on first access; ViewModelProvider keeps one view model per fragment across
     * configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this, HistoryListViewModelFactory(this))[HistoryListViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The bar, when present, is added first and so sits above the list.
        if (viewModel.showTmtBar) layout.addView(TakeMeThereView(requireContext()))
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(list)
        // The add text sits below the list, outside the rows that each change rebuilds.
        if (viewModel.addTextRes != 0) layout.addView(TextView(requireContext()).apply { setText(viewModel.addTextRes) })
        // Bound to the view's lifecycle, so the observer ends with the view and a recreated view
        // does not stack a second one.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            list.removeAllViews()
            for (item in items) list.addView(TextView(requireContext()).apply { text = item.location.name })
            // The empty text goes inside list, so the next change removes it together with the
            // rows.
            if (items.isEmpty() && viewModel.emptyTextRes != 0) {
                list.addView(TextView(requireContext()).apply { setText(viewModel.emptyTextRes) })
            }
        }
        return layout
    }

    companion object {
        /** The history of chosen locations, with the text shown while it is empty. */
        fun newInstance() = HistoryListFragment().apply {
            arguments = Bundle().apply { putInt("de.talnolor.arguments.EMPTY_TEXT", R.string.haf_history_empty) }
        }
    }
}
