/*
 * Reports a login's outcome: success, or the throwable it failed with.
 */
package de.rendavia.mticket.session

interface LoginCallback {
    fun onLoginSuccess()

    fun onLoginError(throwable: Throwable)
}
