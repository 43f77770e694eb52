/*
 * Success is logged at info level and failure with its stack trace, both under the class name as
 * tag; the throwable is not rethrown.
 */
package de.rendavia.mticket.session

import de.rendavia.mticket.LogoutCallback
import de.rendavia.mticket.common.LogCat

/** For logouts nobody waits for: logs the outcome. */
class LoggingLogoutCallback : LogoutCallback {
    override fun onLogoutComplete() {
        LogCat.i(TAG, "logout complete")
    }

    override fun onLogoutError(t: Throwable) {
        LogCat.stackTrace(TAG, "logout failed", t)
    }

    private companion object {
        const val TAG = "LoggingLogoutCallback"
    }
}
