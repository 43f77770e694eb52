package de.rendavia.mticket.model.ticket.action

/**
 * The action that buys a ticket for a product configuration, kept with a favourite.
 */
class TicketAction
