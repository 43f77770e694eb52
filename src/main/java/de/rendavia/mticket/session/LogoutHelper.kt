/*
 * Replacing the authorizations with an empty list affects every later request made through this
 * client.
 */
package de.rendavia.mticket.session

import app.core.SignedHttpClient

/** The local part of a logout: requests stop carrying the customer's authorizations. */
class LogoutHelper(private val httpClient: SignedHttpClient) {
    fun executeLogout() = httpClient.setAuthorizations(emptyList())
}
