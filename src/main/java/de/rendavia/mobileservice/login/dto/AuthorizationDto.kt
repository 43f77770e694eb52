/*
 * Serializable login DTOs; the header carries the name, type and value the backend sends.
 */
package de.rendavia.mobileservice.login.dto

import kotlinx.serialization.Serializable

/** An authorization the backend grants at login: the header that requests carry. */
@Serializable
data class AuthorizationDto(val header: AuthorizationHeaderDto)

@Serializable
data class AuthorizationHeaderDto(val name: String, val type: String, val value: String)
