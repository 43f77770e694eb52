/*
 * A memberless type that TicketDownloadWorker holds and TicketDownloadStateReceiverImpl
 * implements.
 */
package de.rendavia.mticket.services.sync.tickets;

public interface TicketDownloadStateReceiver {
}
