/*
 * Holds a map screen's state as LiveData that views observe, plus a StateFlow of the objects
 * currently placed on the map. Removal is delegated to removeFromMapContinuation together with
 * this model. updateValue is the helper for writing a LiveData only when its value changes.
 */
package de.talnolor.map.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.MapDataFilter
import app.core.MapEvent
import app.core.MapObjectKey
import app.core.MapPadding
import app.core.removeFromMapContinuation
import de.talnolor.data.Connection
import de.talnolor.maps.component.BearingUpdateMode
import de.talnolor.maps.data.MapConfiguration
import de.talnolor.maps.events.GeoEvent
import kotlinx.coroutines.flow.MutableStateFlow

/** An object shown on the map, under the key it was added with. */
data class MapDataObject(val key: MapObjectKey)

/** The state of a map screen. */
class MapViewModel : ViewModel() {
    var active = false
    val activeCompass = MutableLiveData<BearingUpdateMode>()
    val mapPadding = MutableLiveData<MapPadding>()
    val configuration = MutableLiveData<MapConfiguration>()
    val geoEvents = MutableLiveData<GeoEvent>()
    val mapEvents = MutableLiveData<MapEvent>()
    val controlsVisible = MutableLiveData<Boolean>()
    val adjustToLayoutSize = MutableLiveData<Boolean>()
    val routeWidth = MutableLiveData<Pair<Connection, Float>>()
    /**
     * Starts empty. A StateFlow drops a value equal to the current one, so setting an equal set
     * notifies no collector.
     */
    val _mapDataObjects = MutableStateFlow<Set<MapDataObject>>(emptySet())

    fun removeFromMap(dataObject: Any?, filter: MapDataFilter) = removeFromMapContinuation(dataObject, filter, this)
}

/** Sets a value only when it differs from the current one, so observers see changes only. */
fun <T> updateValue(data: MutableLiveData<T>, value: T) {
    // The comparison uses equals, so an equal new object is dropped. A null value on a never-set
    // LiveData is dropped too, because the current value is also null.
    if (data.value != value) data.value = value
}
