/*
 * A cold Flow that maps an untyped upstream to Boolean? by wrapping each collector in a fresh
 * BooleanFlowCollector.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowMapper(private val upstream: Flow<*>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(BooleanFlowCollector(collector))
    }
}
