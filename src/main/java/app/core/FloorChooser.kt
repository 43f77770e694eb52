/*
 * Holds the floor chosen on the map as live data in a view model, and adapts floor list clicks to
 * a listener bound to a target object.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.talnolor.data.DataView
import de.talnolor.maps.floorchooser.FloorListAdapter

/** The floor chosen on the map. */
class FloorChooserViewModel : ViewModel() {
    @JvmField
    val selectedFloor = MutableLiveData<DataView>()
}

/** Hands floor clicks of the list to the floor chooser that opened it. */
class FloorChooserClickHandler(@JvmField val target: Any) : FloorListAdapter.OnFloorClickListener
