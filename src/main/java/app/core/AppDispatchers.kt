/*
 * Names the coroutine dispatchers the app uses. background is the IO dispatcher.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    /** For database and other blocking work. */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
