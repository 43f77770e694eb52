package de.rendavia.mticket.ticket;

import app.core.TicketSecurityProvider;
import app.core.dm1;
import app.core.it4;

import java.util.Map;

/**
 * Builds the multiplex use case from a map keyed by Class. The map values stay wrapped in it4, and
 * this factory never calls get() on them.
 */
public final class MultiplexGetTicketSecurityProviderUseCase_Factory implements dm1<MultiplexGetTicketSecurityProviderUseCase> {
  private final it4<Map<Class<?>, it4<TicketSecurityProvider>>> useCasesProvider;

  public MultiplexGetTicketSecurityProviderUseCase_Factory(
      it4<Map<Class<?>, it4<TicketSecurityProvider>>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public MultiplexGetTicketSecurityProviderUseCase get() {
    // The whole map is fetched again on every get().
    return newInstance(useCasesProvider.get());
  }

  public static MultiplexGetTicketSecurityProviderUseCase_Factory create(
      it4<Map<Class<?>, it4<TicketSecurityProvider>>> useCasesProvider) {
    return new MultiplexGetTicketSecurityProviderUseCase_Factory(useCasesProvider);
  }

  public static MultiplexGetTicketSecurityProviderUseCase newInstance(
      Map<Class<?>, it4<TicketSecurityProvider>> useCases) {
    return new MultiplexGetTicketSecurityProviderUseCase(useCases);
  }
}
