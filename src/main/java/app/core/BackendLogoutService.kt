package app.core

import de.rendavia.mobileservice.login.dto.AuthorizationDto
import de.rendavia.mobileservice.login.dto.AuthorizationHeaderDto
import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.model.login.Authorization
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper
import io.ktor.client.request.post

/** Sends the logout, with the customer's stored authorizations, through the signed HTTP client. */
class BackendLogoutService(
    private val httpClient: SignedHttpClient,
    private val sharedPrefs: SharedPrefsWrapper,
) : LogoutService {
    override suspend fun logout(): LogoutResponse {
        val stored = sharedPrefs.getStringPreference(MobileShopPrefKey.AUTHORIZATION, "[]")
        val authorizations = GsonUtils.getGson().fromJson(stored, Array<Authorization>::class.java)
        httpClient.setAuthorizations(authorizations.map { AuthorizationDto(AuthorizationHeaderDto(it.name, it.type, it.value)) })
        return LogoutResponse(httpClient.client.post("customer/logout").status.value)
    }
}
