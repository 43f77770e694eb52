/*
 * Receives a logout's outcome: completion, or the error it failed with.
 */
package de.rendavia.mticket

interface LogoutCallback {
    fun onLogoutComplete()

    fun onLogoutError(t: Throwable)
}
