/*
 * Serializable payment DTOs; absent layoutBlocks or fields decode as empty lists instead of
 * failing.
 */
package de.rendavia.mobileservice.payment.dto

import kotlinx.serialization.Serializable

/** A payment method as the backend sends it. */
@Serializable
data class PaymentDto(val id: String, val layoutBlocks: List<LayoutBlockDto> = emptyList())

@Serializable
data class LayoutBlockDto(val fields: List<LayoutFieldDto> = emptyList())

@Serializable
data class LayoutFieldDto(val name: String)
