package de.rendavia.mticket.model.product

/**
 * A field of a layout block that the shop sends with a product or payment, found by its name.
 */
open class BaseLayoutField(val name: String)
