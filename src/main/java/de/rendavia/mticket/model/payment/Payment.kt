/*
 * Maps a payment DTO to the app model. It keeps the id and rebuilds each layout block, in order,
 * from its fields' names only.
 */
package de.rendavia.mticket.model.payment

import de.rendavia.mobileservice.payment.dto.PaymentDto
import de.rendavia.mticket.model.product.BaseLayoutField
import de.rendavia.mticket.model.product.LayoutBlock

/** A payment method of the ticket shop, with the layout blocks of its form. */
data class Payment(val id: String, val layoutBlocks: List<LayoutBlock>) {
    companion object {
        /**
         * Lets Java call Payment.fromDto(dto) directly, without going through Companion.
         */
        @JvmStatic
        fun fromDto(dto: PaymentDto) =
            Payment(dto.id, dto.layoutBlocks.map { block -> LayoutBlock(block.fields.map { BaseLayoutField(it.name) }) })
    }
}
