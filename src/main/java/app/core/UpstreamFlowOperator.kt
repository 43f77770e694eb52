/*
 * A channel flow operator that passes source values straight to the collector. Fused with another
 * context or buffer, create builds a copy over the same source, and dropChannelOperators returns
 * the bare source.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Runs [source] in [context], with a channel only when the context or capacity needs one (-3: optional channel). */
internal class UpstreamFlowOperator<T>(
	source: Flow<T>,
	context: CoroutineContext = EmptyCoroutineContext,
	capacity: Int = -3,
	onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : UpstreamChannelFlow<T, T>(capacity, context, onBufferOverflow, source) {
	override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
		UpstreamFlowOperator(source, context, capacity, onBufferOverflow)

	override fun dropChannelOperators(): Flow<T> = source

	/**
	 * Collects the source into the collector directly, buffering nothing here.
	 */
	override suspend fun produce(collector: FlowCollector<T>) = source.collect(collector)
}
