/*
 * Base for channel flows that turn a source flow into values through produce, which subclasses
 * implement. When capacity is -3, collect tries to skip the channel: if the merged context equals
 * the caller's, produce runs inline. If only non-interceptor elements differ, it switches context
 * without dispatching. Any other case goes to ChannelFlow's channel-based collect, which calls
 * collectTo, which in turn runs produce into the producer's channel.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class UpstreamChannelFlow<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField val source: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    final override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == -3) {
            val collectContext: CoroutineContext = currentCoroutineContext()
            // Context the upstream runs in when collected from here
            val newContext: CoroutineContext =
                if (!context.fold(false, hasCopyableElements)) collectContext + context else foldCopies(collectContext, context, false)
            // Same context: produce runs right in the caller's coroutine, with no channel and no
            // context switch.
            if (newContext == collectContext) {
                this.produce(collector)
                return
            }
            // Same interceptor: only the remaining context elements differ
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val originalContext: CoroutineContext = currentCoroutineContext()
                // SendingCollector and NopCollector are passed on as they are, and any other
                // collector is wrapped together with the caller's context taken before the switch.
                val target = if (collector is SendingCollector<*> || collector is NopCollector) collector else UndispatchedContextCollector(collector, originalContext)
                withContextUndispatched(newContext, target, threadContextElements(newContext)) { produce(it) }
                return
            }
        }
        // A different dispatcher, or any other capacity, falls back to buffering through a
        // channel.
        super.collect(collector)
    }

    final override suspend fun collectTo(scope: ProducerScope<T>) {
        this.produce(SendingCollector(scope))
    }

    abstract suspend fun produce(collector: FlowCollector<T>)

    /**
     * Output is the source's text, then " -> ", then ChannelFlow's own description.
     */
    final override fun toString(): String {
        val cur = this.source
        val sb = StringBuilder()
        sb.append(cur.toString())
        sb.append(" -> ")
        sb.append(super.toString())
        return sb.toString()
    }
}
