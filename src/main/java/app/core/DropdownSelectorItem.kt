/*
 * An option-list entry of view type 6 that holds a title, string items and a selection callback.
 */
package app.core

class DropdownSelectorItem(
    val title: String,
    val items: Map<String, String>,
    val onValueSelected: (String) -> Unit,
) : OptionListModel.Entry(6)
