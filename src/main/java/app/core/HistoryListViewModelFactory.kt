/*
 * Creates the HistoryListViewModel for a HistoryListFragment by filling a Builder with the
 * fragment's repository and three display options from its arguments bundle.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HistoryListViewModelFactory(
    private val fragment: HistoryListFragment,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class fails with IllegalArgumentException, which keeps the unchecked cast to T
        // below sound.
        require(modelClass == HistoryListViewModel::class.java)

        return HistoryListViewModel(
            HistoryListViewModel.Builder(
                fragment.repositoryProvider.value.repository(),
            ).apply {
                // requireArguments throws when the fragment has no bundle; a missing key gives 0
                // for the text resources and false for the bar flag.
                emptyTextRes = fragment.requireArguments().run { getInt("de.talnolor.arguments.EMPTY_TEXT") }
                addTextRes = fragment.requireArguments().run { getInt("de.talnolor.arguments.ADD_TEXT") }
                showTmtBar = fragment.requireArguments().run { getBoolean("de.talnolor.arguments.SHOW_TMT_BAR") }
            },
        ) as T
    }
}
