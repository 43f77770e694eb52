package de.rendavia.mticket.model.product

/** A field of a layout block, named as the backend expects its value. */
data class BaseLayoutField(val name: String)
