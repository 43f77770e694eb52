package app.core

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Sends each collected value to a channel. */
@OptIn(InternalCoroutinesApi::class)
internal typealias dm5<T> = SendingCollector<T>

/** Whether a context holds elements that are copied into child coroutines. */
@OptIn(ExperimentalCoroutinesApi::class)
internal object am0 {
	@JvmField
	val a: (Boolean, CoroutineContext.Element) -> Boolean = { result, element -> result || element is CopyableThreadContextElement<*> }
}

/** Folds two contexts, copying the copyable elements of the first and merging those the second also has. */
@OptIn(ExperimentalCoroutinesApi::class)
internal object zl0 {
	fun a(originalContext: CoroutineContext, appendContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
		var leftover = appendContext
		val folded = originalContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
			if (element !is CopyableThreadContextElement<*>) return@fold result + element
			val other = leftover[element.key]
			if (other == null) {
				result + if (isNewCoroutine) element.copyForChild() else element
			} else {
				leftover = leftover.minusKey(element.key)
				result + element.mergeForChild(other)
			}
		}
		return folded + leftover
	}
}

/** Collects nothing: its values are dropped. */
internal object fa4 : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {}
}

/** The number of thread-context elements of a context, which a context switch has to update. */
internal object zg6 {
	fun b(context: CoroutineContext): Any = context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}

/** Runs a block in another context that keeps the caller's interceptor, so nothing is dispatched. */
internal object sy {
	/** withContext runs the block undispatched when the interceptor is the same, and updates the thread-context elements itself. */
	suspend fun <T, V> a(newContext: CoroutineContext, value: V, countOrElement: Any, block: suspend (V) -> T): T =
		withContext(newContext) { block(value) }
}

/** Emits each value to [downstream] in [emitContext], the collector's own context. */
internal class tx6<T>(private val downstream: FlowCollector<T>, private val emitContext: CoroutineContext) : FlowCollector<T> {
	private val countOrElement = zg6.b(emitContext)

	override suspend fun emit(value: T) {
		sy.a(emitContext, value, countOrElement) { downstream.emit(it) }
	}
}
