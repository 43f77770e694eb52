/*
 * Immutable data for a top bar's title and its actions.
 */
package app.core

data class TopBarConfig(
    val title: String,
    val actions: List<TopBarAction>,
)
