/*
 * Companion factory functions that build the core ticket rendering component and the show-ticket
 * use case on top of it; the component factories make a new object per call.
 */
package de.rendavia.mticket.ticket

import android.content.Context
import app.core.ShowTicketUseCase
import app.core.TicketRenderingComponent
import app.core.TicketUseCases
import app.core.Time
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider
import de.rendavia.mticket.motics.MoticsAccessor
import java.time.ZoneId

interface MobilityTicketModule {
    companion object {
        fun createTicketRenderingComponent(
            context: Context,
            time: Time,
            zoneId: ZoneId,
            ticketUseCases: TicketUseCases,
            multiplexGetTicketSecurityProviderUseCase: MultiplexGetTicketSecurityProviderUseCase,
        ) = TicketRenderingComponent(context, time, zoneId, ticketUseCases, multiplexGetTicketSecurityProviderUseCase)

        /** The program's ticket security is the Motics accessor. */
        fun mobilePlusSecurityProvider(context: Context, time: Time): TicketSecurityProvider = MoticsAccessor.getInstance(context)

        /**
         * The use case is bound to the component passed in.
         */
        fun showTicketUseCase(ticketRenderingComponent: TicketRenderingComponent) = ShowTicketUseCase(ticketRenderingComponent)

        /**
         * ZoneId.of resolves the Europe/Berlin region from the time zone rules, so daylight saving
         * shifts follow those rules.
         */
        fun zoneId(): ZoneId = ZoneId.of("Europe/Berlin")
    }
}
