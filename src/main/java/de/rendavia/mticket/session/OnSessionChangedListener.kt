/*
 * Told when a user logs in and when one logs out.
 */
package de.rendavia.mticket.session

interface OnSessionChangedListener {
    fun onUserLoggedIn()

    fun onUserLoggedOut()
}
