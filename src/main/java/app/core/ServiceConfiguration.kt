/*
 * Holds the backend's address, signing key, authorizations and timeout. fromSettings fills the
 * first four from stored settings and leaves the rest at their defaults.
 */
package app.core

import de.rendavia.mobileservice.login.dto.AuthorizationDto

/** Where the ticket shop's backend is and how requests to it are signed. */
data class ServiceConfiguration(
    val protocol: String,
    val host: String,
    val port: Int,
    val signingKey: String,
    val authorizations: List<AuthorizationDto> = emptyList(),
    val timeoutSeconds: Long = 30,
) {
    companion object {
        /** From the settings MOBILE_SERVICE_PROTOCOL, _HOST, _PORT and _SIGNING_KEY. */
        @JvmStatic
        fun fromSettings(settings: PreferenceHolder) = ServiceConfiguration(
            settings.getString("MOBILE_SERVICE_PROTOCOL", "https"),
            settings.getString("MOBILE_SERVICE_HOST", "localhost"),
            settings.getString("MOBILE_SERVICE_PORT", "443").toInt(),
            settings.getString("MOBILE_SERVICE_SIGNING_KEY", ""),
        )
    }
}
