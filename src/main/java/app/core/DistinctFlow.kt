/*
 * Each collect starts its own pass with a fresh previous key, so collectors share no state. NoKey
 * is a private sentinel compared by identity, so even a null key counts as a real one.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each upstream value whose key (from [keySelector]) is not equivalent to the key of the
 * value emitted before it; the first value always passes.
 */
internal class DistinctFlow<T>(
	private val upstream: Flow<T>,
	@JvmField val keySelector: (T) -> Any?,
	@JvmField val areEquivalent: (old: Any?, new: Any?) -> Boolean,
) : Flow<T> {
	override suspend fun collect(collector: FlowCollector<T>) {
		var previousKey: Any? = NoKey
		upstream.collect { value ->
			val key = keySelector(value)
			if (previousKey === NoKey || !areEquivalent(previousKey, key)) {
				// The key is recorded only when a value passes, so each key is compared with the
				// last emitted key, not the last one seen.
				previousKey = key
				collector.emit(value)
			}
		}
	}

	private object NoKey
}
