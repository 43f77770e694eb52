/*
 * Holds the ticket rendering component it is given and nothing else.
 */
package app.core;

public class ShowTicketUseCase {
    final TicketRenderingComponent ticketRenderingComponent;

    public ShowTicketUseCase(TicketRenderingComponent ticketRenderingComponent) {
        this.ticketRenderingComponent = ticketRenderingComponent;
    }
}
