/*
 * Adapts a cancellation callback to a function that takes one nullable argument.
 */
package app.core

/** Called with the cause when a coroutine is cancelled (null when it completed normally). */
abstract class CancellationHandler : (Any?) -> Any? {
	abstract fun onCancel(th: Throwable?)
}
