/*
 * Builds a vertical list of text rows from items, one per entry, taking each row's enabled flag
 * and click action from its item. onCreate adds history and permissions entries and ties the
 * history entry's enabled state to the quick-access history. The permissions entry opens a dialog
 * of permission groups. Tapping a group stores it in requested and launches the system request,
 * and the result callback refreshes that item's state LiveData.
 */
package app.core

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talnolor.android.R
import de.talnolor.data.history.History
import de.talnolor.data.more.MoreScreenItem
import de.talnolor.utils.PermissionUtils

/** The more screen: a list of entries, some enabled only while a list they lead to has items. */
class MoreScreen : Fragment() {
    val items = mutableListOf<MoreScreenItem>()
    private var list: LinearLayout? = null
    /**
     * The item whose request is in flight. The result callback reads it, so it must be set before
     * launch.
     */
    private var requested: PermissionItem? = null
    /**
     * Registered as a property initialiser, before the fragment is created, as
     * registerForActivityResult requires. The callback ignores the granted map and reads the
     * permission state again.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        requested?.run { state.value = PermissionUtils.getPermissionsState(requireContext(), permissions) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val history = MoreScreenItem(getString(R.string.haf_title_history)) {
            NavigationUtils.getNavigator(this).showScreen(HistoryListFragment.newInstance())
        }
        items += listOf(history, MoreScreenItem(getString(R.string.haf_settings_permissions), open = ::showPermissions))
        enableWhenNotEmpty(history, History.getQuickAccessLocationHistory().liveItems)
    }

    /** Enables the item while the source list is not empty. */
    fun enableWhenNotEmpty(item: MoreScreenItem, source: LiveData<out List<*>>) {
        val toggle = EnabledToggleLambda(item, this)
        // Uses the fragment as lifecycle owner, so this can run from onCreate before any view
        // exists. Updates stop when the fragment is destroyed.
        source.observe(this) { toggle(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }.also { list = it; refresh() }

    fun refresh() {
        val list = list ?: return
        // Rows are rebuilt from scratch, so calling refresh after an item's enabled flag changes
        // shows the new state without duplicate rows.
        list.removeAllViews()
        for (item in items) {
            // A disabled TextView does not fire its click listener, so open runs only for enabled
            // items.
            list.addView(TextView(requireContext()).apply { text = item.title; isEnabled = item.enabled; setOnClickListener { item.open() } })
        }
    }

    /** The app's permission groups, one row each; a tapped row asks for its group. */
    private fun showPermissions() {
        val adapter = PermissionListAdapter(requireContext(), this, PERMISSION_GROUPS)
        // The row's item is stored before launch so the result updates the right row. Its
        // permissions array is what the system dialog asks for.
        adapter.itemClickListener = { requested = it; permissionRequest.launch(it.permissions) }
        AlertDialog.Builder(requireContext()).setTitle(R.string.haf_settings_permissions)
            .setView(RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter })
            .show()
    }

    private companion object {
        /** The scanner's camera, the location and push messages. */
        val PERMISSION_GROUPS = listOf(
            arrayOf(Manifest.permission.CAMERA),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        )
    }
}
