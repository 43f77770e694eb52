package de.rendavia.mticket.ticket;

import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Map;

/**
 * Builds the multiplex use case from a map keyed by Class. The map values stay wrapped in Provider, and
 * this factory never calls get() on them.
 */
public final class MultiplexGetTicketSecurityProviderUseCase_Factory implements Factory<MultiplexGetTicketSecurityProviderUseCase> {
  private final Provider<Map<Class<?>, Provider<TicketSecurityProvider>>> useCasesProvider;

  public MultiplexGetTicketSecurityProviderUseCase_Factory(
      Provider<Map<Class<?>, Provider<TicketSecurityProvider>>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public MultiplexGetTicketSecurityProviderUseCase get() {
    // The whole map is fetched again on every get().
    return newInstance(useCasesProvider.get());
  }

  public static MultiplexGetTicketSecurityProviderUseCase_Factory create(
      Provider<Map<Class<?>, Provider<TicketSecurityProvider>>> useCasesProvider) {
    return new MultiplexGetTicketSecurityProviderUseCase_Factory(useCasesProvider);
  }

  public static MultiplexGetTicketSecurityProviderUseCase newInstance(
      Map<Class<?>, Provider<TicketSecurityProvider>> useCases) {
    return new MultiplexGetTicketSecurityProviderUseCase(useCases);
  }
}
