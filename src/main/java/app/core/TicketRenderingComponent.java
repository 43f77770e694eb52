/*
 * Holds what ticket rendering needs: context, clock, time zone, ticket use cases and the security
 * provider use case. The constructor only stores them in package-private final fields, which code
 * in app.core reads directly; the class has no behaviour of its own.
 */
package app.core;

import android.content.Context;
import de.rendavia.mticket.ticket.MultiplexGetTicketSecurityProviderUseCase;
import java.time.ZoneId;

public class TicketRenderingComponent {
    final Context context;
    final Time time;
    final ZoneId zoneId;
    final TicketUseCases ticketUseCases;
    final MultiplexGetTicketSecurityProviderUseCase multiplexGetTicketSecurityProviderUseCase;

    public TicketRenderingComponent(Context context, Time time, ZoneId zoneId, TicketUseCases ticketUseCases, MultiplexGetTicketSecurityProviderUseCase multiplexGetTicketSecurityProviderUseCase) {
        this.context = context;
        this.time = time;
        this.zoneId = zoneId;
        this.ticketUseCases = ticketUseCases;
        this.multiplexGetTicketSecurityProviderUseCase = multiplexGetTicketSecurityProviderUseCase;
    }
}
