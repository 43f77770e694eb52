package app.core

import kotlinx.coroutines.flow.FlowCollector

/** Calls [exceptionHandler] with [cause]; if it throws, [cause] is added as suppressed to the thrown exception. */
suspend fun FlowCollector<Any?>.runSuppressingCause(
    exceptionHandler: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
    cause: Throwable?,
) {
    try {
        exceptionHandler(cause)
    } catch (e: Throwable) {
        // addSuppressed throws IllegalArgumentException when an exception suppresses itself, so
        // that case is skipped.
        if (cause != null && cause !== e) {
            e.addSuppressed(cause)
        }
        throw e
    }
}
