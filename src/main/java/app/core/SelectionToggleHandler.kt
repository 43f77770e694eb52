/*
 * Applies a toggled Boolean to the controller's selected item and pushes the update; when nothing
 * is selected, it does nothing.
 */
package app.core

class SelectionToggleHandler(private val owner: SelectionController) : Function1<Boolean?, Unit> {
    override fun invoke(newValue: Boolean?) {
        val selectedItem = owner.selectedItem
        if (selectedItem != null) {
            selectedItem.isChecked = newValue!!
            owner.update(selectedItem)
        }
        return
    }
}
