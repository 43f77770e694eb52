package de.rendavia.mticket.model.product

/** A block of fields in a form the backend lays out, such as a payment's. */
data class LayoutBlock(val fields: List<BaseLayoutField>)
