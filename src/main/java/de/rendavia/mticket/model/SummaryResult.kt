package de.rendavia.mticket.model

/**
 * The price summary of a product configuration, kept with a favourite.
 */
class SummaryResult
