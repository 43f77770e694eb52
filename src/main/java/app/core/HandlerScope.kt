package app.core

import kotlinx.coroutines.flow.FlowCollector

/** The collector a completion handler runs on. */
typealias HandlerScope = FlowCollector<Any?>
