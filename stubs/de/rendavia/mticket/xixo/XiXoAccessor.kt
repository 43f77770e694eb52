/* STAND-IN for the check-in/check-out (XiXo) service, which is not connected to this program: nothing to log in to or to close before a logout. */
package de.rendavia.mticket.xixo

import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.session.LoginCallback

object XiXoAccessor {
    private const val TAG = "XiXoAccessor"

    @JvmStatic
    fun login(callback: LoginCallback) = callback.onLoginSuccess()

    @JvmStatic
    fun prepareLogout(callback: XiXoCallback) = callback.onComplete()

    @JvmStatic
    fun notifyAuthenticationChanged() = LogCat.v(TAG, "authentication changed")
}
