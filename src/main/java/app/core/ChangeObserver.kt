/*
 * Routes change notifications to one of several targets, chosen by the integer kind, and casts
 * both target and value to the types that kind expects. Kind 0 passes geo events to a map screen,
 * 1 refreshes tariff and connection views, 2 sets description text, and every other kind updates a
 * state holder and refreshes it.
 */
package app.core

import android.util.Pair
import androidx.lifecycle.Observer
import de.talnolor.data.Connection
import de.talnolor.map.screen.MapScreen
import de.talnolor.maps.events.GeoEvent
import de.talnolor.ui.view.OptionDescriptionView

class ChangeObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val target = this.target
        // Each branch casts with as, so a target or value that does not match its kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val screen = target as MapScreen
                val event = value as GeoEvent
                screen.handleGeoEvent(event)
            }

            1 -> {
                val screen = target as ConnectionFragment
                // A null pair or a null connection is ignored, and no view is touched.
                val pair = value as Pair<Connection, ConnectionInfo>?
                if (pair != null) {
                    val conn = pair.first
                    val info = pair.second
                    if (conn != null) {
                        val adapter = screen.tariffAdapter
                        // The tariff list is rebuilt only when the tariff view and adapter both
                        // exist and the connection has tariff data.
                        if (screen.tariffView != null && adapter != null) {
                            val tariffData = conn.tariff
                            if (tariffData != null) {
                                adapter.setData(
                                    TariffUtils.buildTariffList(screen.requireContext(), tariffData, conn),
                                    tariffData.messages,
                                )
                                adapter.notifyDataSetChanged()
                            }
                        }

                        val view = screen.connectionView
                        if (view != null) {
                            view.setConnection(info, conn)
                        }
                    }
                }
            }

            2 -> {
                val optionView = target as OptionDescriptionView
                optionView.setDescriptionText(value as String?)
            }

            else -> {
                val stateHolder = target as StateHolder
                stateHolder.enabled = value as Boolean?
                stateHolder.refresh()
            }
        }
    }
}
