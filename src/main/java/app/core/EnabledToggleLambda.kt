/*
 * Keeps an item's enabled flag in line with whether the received list has entries, and refreshes
 * the screen only when the flag flips.
 */
package app.core

import de.talnolor.data.more.MoreScreenItem
import kotlin.jvm.internal.Lambda

class EnabledToggleLambda(private val item: MoreScreenItem, private val screen: MoreScreen) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(items: Any?) : Any? {
        // A null or non-list argument throws here.
        val listHaveMoreScreenItems = (items as List<*>)
        val currentEnabled = item.enabled
        if (currentEnabled != listHaveMoreScreenItems.isNotEmpty()) {
            item.enabled = !currentEnabled
            screen.refresh()
        }
        return Unit
    }
}
