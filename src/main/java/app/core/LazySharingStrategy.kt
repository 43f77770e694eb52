/*
 * Sharing policy that starts the upstream when the first subscriber arrives and never stops it,
 * because START is sent at most once and STOP is never sent.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class LazySharingStrategy : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        return flow {
            // With subscriber counts 1, 0, 2, START is sent only on the first 1.
            var started = false
            subscriptionCount.collect { count ->
                if (count > 0 && !started) {
                    started = true
                    emit(SharingCommand.START)
                }
            }
        }
    }

    override fun toString(): String {
        return "SharingStarted.Lazily"
    }
}
