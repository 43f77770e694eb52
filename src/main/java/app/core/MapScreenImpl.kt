/*
 * Uses a DefaultMapContent as its view. Once the view exists, it observes the map view model's geo
 * events, map events and configuration, then binds the content to the model.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import de.talnolor.map.screen.MapScreen
import de.talnolor.maps.view.DefaultMapContent

/** The map screen: its content and the view model's events wired to it. */
class MapScreenImpl : MapScreen() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DefaultMapContent(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // doubled when the view is rebuilt from the back stack.
        mapViewModel.geoEvents.observe(viewLifecycleOwner, ChangeObserver(this, 0))
        mapViewModel.mapEvents.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        mapViewModel.configuration.observe(viewLifecycleOwner, Observer(MapConfigListener(this)))
        (view as DefaultMapContent).bind(mapViewModel, viewLifecycleOwner)
    }
}
