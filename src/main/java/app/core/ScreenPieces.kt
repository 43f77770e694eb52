/*
 * Small UI models: an option list with a view type per row, a checkable item, a selection holder
 * and a top bar action.
 */
package app.core

/** A list of options shown as rows; each entry's view type picks the row layout. */
open class OptionListModel(val entries: List<Entry>) {
    open class Entry(val viewType: Int)
}

/** An item that can be checked. */
class SelectableItem(val id: String, var isChecked: Boolean = false)

/** Keeps the selected item and reports each change of it. */
open class SelectionController(private val onUpdate: (SelectableItem) -> Unit) {
    var selectedItem: SelectableItem? = null

    /**
     * Only reports the item; it does not change selectedItem, which callers set themselves.
     */
    fun update(item: SelectableItem) = onUpdate(item)
}

/** An action of the top bar: its label and what it runs. */
data class TopBarAction(val label: String, val onClick: () -> Unit)
