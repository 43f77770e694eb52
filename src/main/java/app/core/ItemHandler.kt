package app.core

/** An item that an [ItemForwarder] passes on. */
interface i73

/** Handles the items an [ItemForwarder] passes on, returning its result. */
fun interface qy0 {
	fun u(item: i73): Any?
}
