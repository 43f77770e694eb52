package de.talnolor.data

/** One section of a connection. */
open class ConSection
