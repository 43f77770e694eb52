/*
 * Removes every map data object keyed by the given object and filter from the view model; a null
 * object changes nothing and returns false.
 */
package app.core

import de.talnolor.map.viewmodel.MapViewModel

import kotlinx.coroutines.flow.update

internal fun removeFromMapContinuation(
	dataObject: Any?,
	filter: MapDataFilter,
	mapViewModel: MapViewModel
): Boolean {
	dataObject ?: return false
	val mapDataObject = MapObjectKey(dataObject, filter)

	mapViewModel._mapDataObjects.update { it.filterNot { dataObject -> dataObject.key == mapDataObject }.toSet() }
	return true
}
