/*
 * A single-method handler for forwarded items, which a Kotlin lambda can implement.
 */
package app.core

/** An item that an [ItemForwarder] passes on. */
interface ForwardedItem

/** Handles the items an [ItemForwarder] passes on, returning its result. */
fun interface ItemHandler {
	fun handle(item: ForwardedItem): Any?
}
