package de.rendavia.mticket.model.login

/** A stored authorization of the logged-in customer: the header its requests carry. */
data class Authorization(val name: String, val type: String, val value: String)
