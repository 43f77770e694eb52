/*
 * Logs the customer out. It reads the stored authorizations from shared preferences, posts them as
 * headers to customer/logout and returns the HTTP status code.
 */
package app.core

import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.model.login.Authorization
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper
import io.ktor.client.request.header
import io.ktor.client.request.post

/** Sends the logout, with the customer's stored authorizations, through the signed HTTP client. */
class BackendLogoutService(
    private val httpClient: SignedHttpClient,
    private val sharedPrefs: SharedPrefsWrapper,
) : LogoutService {
    override suspend fun logout(): LogoutResponse {
        // With no stored value the default "[]" parses to an empty array, so the request carries
        // no authorization headers.
        val stored = sharedPrefs.getStringPreference(MobileShopPrefKey.AUTHORIZATION, "[]")
        val authorizations = GsonUtils.getGson().fromJson(stored, Array<Authorization>::class.java)
        // The authorizations go on this request alone, not on the app-wide client.
        return LogoutResponse(httpClient.client.post("customer/logout") {
            // Each authorization becomes one header under its own name. For example, name N, type
            // T and value V give the header N: T V.
            authorizations.forEach { header(it.name, "${it.type} ${it.value}") }
        }.status.value)
    }
}
