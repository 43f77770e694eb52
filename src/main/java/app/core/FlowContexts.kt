/*
 * Helpers that run flow emissions in the collector's own coroutine context. foldCopies builds a
 * child context. Copyable elements are copied, or merged with the element of the same key in the
 * appended context, and every other element is carried over as it is. UndispatchedContextCollector
 * counts its context's thread-context elements once, then routes every emit through
 * withContextUndispatched to the downstream collector.
 */
package app.core

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Folded over a context, tells whether it holds elements that are copied into child coroutines. */
@OptIn(ExperimentalCoroutinesApi::class)
internal val hasCopyableElements: (Boolean, CoroutineContext.Element) -> Boolean = { result, element -> result || element is CopyableThreadContextElement<*> }

/** Folds two contexts, copying the copyable elements of the first and merging those the second also has. */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun foldCopies(originalContext: CoroutineContext, appendContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
	// Holds the elements of appendContext not yet merged; each merged key is removed here so it is
	// not added a second time at the end.
	var leftover = appendContext
	val folded = originalContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
		if (element !is CopyableThreadContextElement<*>) return@fold result + element
		// Whether the appended context has the same key decides between a copy and a merge.
		val other = leftover[element.key]
		if (other == null) {
			// Only a new coroutine gets its own copy; otherwise the element is passed on
			// unchanged.
			result + if (isNewCoroutine) element.copyForChild() else element
		} else {
			leftover = leftover.minusKey(element.key)
			// mergeForChild combines both values into one element; its counterpart has already
			// left leftover.
			result + element.mergeForChild(other)
		}
	}
	// The rest of appendContext is added last, so for a key both contexts hold, its element
	// replaces the one in folded.
	return folded + leftover
}

/** Collects nothing: its values are dropped. */
internal object NopCollector : FlowCollector<Any?> {
	/**
	 * Drops every value, so a flow collected with it runs only for its side effects.
	 */
	override suspend fun emit(value: Any?) {}
}

/** The number of thread-context elements of a context, which a context switch has to update. */
internal fun threadContextElements(context: CoroutineContext): Any = context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

/**
 * Runs a block in another context that keeps the caller's interceptor, so nothing is dispatched.
 * withContext runs the block undispatched when the interceptor is the same, and updates the thread-context elements itself.
 */
internal suspend fun <T, V> withContextUndispatched(newContext: CoroutineContext, value: V, countOrElement: Any, block: suspend (V) -> T): T =
	withContext(newContext) { block(value) }

/** Emits each value to [downstream] in [emitContext], the collector's own context. */
internal class UndispatchedContextCollector<T>(private val downstream: FlowCollector<T>, private val emitContext: CoroutineContext) : FlowCollector<T> {
	/**
	 * Counted once when the collector is built, since emitContext stays the same for the
	 * collector's lifetime.
	 */
	private val countOrElement = threadContextElements(emitContext)

	override suspend fun emit(value: T) {
		// Each value reaches downstream inside emitContext, so that context's thread-context
		// elements are set while the downstream emit runs.
		withContextUndispatched(emitContext, value, countOrElement) { downstream.emit(it) }
	}
}
