/*
 * Adapts a Boolean collector so that each upstream value, cast to ConnectionGroupState, is
 * forwarded as its isLoading flag.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as ConnectionGroupState).isLoading)
    }
}
