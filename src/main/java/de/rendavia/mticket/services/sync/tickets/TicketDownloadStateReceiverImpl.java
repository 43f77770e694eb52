/*
 * Implements TicketDownloadStateReceiver without declaring any member of its own.
 */
package de.rendavia.mticket.services.sync.tickets;

public class TicketDownloadStateReceiverImpl implements TicketDownloadStateReceiver {
}
