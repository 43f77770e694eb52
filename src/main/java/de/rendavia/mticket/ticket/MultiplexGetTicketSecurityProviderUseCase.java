/*
 * Keeps a map from classes to providers of TicketSecurityProvider, so no security provider is made
 * until a provider's get is called.
 */
package de.rendavia.mticket.ticket;

import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import java.util.Map;
import javax.inject.Provider;

public class MultiplexGetTicketSecurityProviderUseCase {
    final Map<Class<?>, Provider<TicketSecurityProvider>> useCases;

    public MultiplexGetTicketSecurityProviderUseCase(Map<Class<?>, Provider<TicketSecurityProvider>> useCases) {
        this.useCases = useCases;
    }
}
