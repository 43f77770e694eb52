package de.talnolor.ticketing

/** An option booked with a ticket. */
class TicketOption
