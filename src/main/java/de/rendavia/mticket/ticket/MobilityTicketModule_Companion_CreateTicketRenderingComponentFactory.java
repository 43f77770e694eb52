/*
 * Produces the TicketRenderingComponent by resolving five Providers (context, time, zone, ticket
 * use cases and the multiplex security-provider use case) and handing them to
 * MobilityTicketModule.Companion.createTicketRenderingComponent. The static
 * createTicketRenderingComponent method holds that call and a null check. get() only resolves the
 * providers and forwards their values to it. The component it returns is the input that the
 * ShowTicketUseCase factory in this package takes.
 */
package de.rendavia.mticket.ticket;

import android.content.Context;

import app.core.Time;
import app.core.TicketRenderingComponent;
import app.core.TicketUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import java.time.ZoneId;

public final class MobilityTicketModule_Companion_CreateTicketRenderingComponentFactory implements Factory<TicketRenderingComponent> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private final Provider<ZoneId> zoneIdProvider;

  private final Provider<TicketUseCases> ticketUseCasesProvider;

  /**
   * This is typed to the multiplex use case rather than to a single TicketSecurityProvider, so the
   * component receives the object that wraps the Class-keyed map of security-provider Providers.
   */
  private final Provider<MultiplexGetTicketSecurityProviderUseCase> multiplexGetTicketSecurityProviderUseCaseProvider;

  public MobilityTicketModule_Companion_CreateTicketRenderingComponentFactory(
      Provider<Context> contextProvider, Provider<Time> timeProvider,
      Provider<ZoneId> zoneIdProvider, Provider<TicketUseCases> ticketUseCasesProvider,
      Provider<MultiplexGetTicketSecurityProviderUseCase> multiplexGetTicketSecurityProviderUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.zoneIdProvider = zoneIdProvider;
    this.ticketUseCasesProvider = ticketUseCasesProvider;
    this.multiplexGetTicketSecurityProviderUseCaseProvider = multiplexGetTicketSecurityProviderUseCaseProvider;
  }

  @Override
  public TicketRenderingComponent get() {
    // Each call resolves all five providers in the module method's parameter order. Nothing is
    // cached here, so repeated get() calls return whatever the module method returns each time.
    return createTicketRenderingComponent(contextProvider.get(), timeProvider.get(), zoneIdProvider.get(), ticketUseCasesProvider.get(), multiplexGetTicketSecurityProviderUseCaseProvider.get());
  }

  public static MobilityTicketModule_Companion_CreateTicketRenderingComponentFactory create(
      Provider<Context> contextProvider, Provider<Time> timeProvider,
      Provider<ZoneId> zoneIdProvider, Provider<TicketUseCases> ticketUseCasesProvider,
      Provider<MultiplexGetTicketSecurityProviderUseCase> multiplexGetTicketSecurityProviderUseCaseProvider) {
    return new MobilityTicketModule_Companion_CreateTicketRenderingComponentFactory(contextProvider, timeProvider, zoneIdProvider, ticketUseCasesProvider, multiplexGetTicketSecurityProviderUseCaseProvider);
  }

  public static TicketRenderingComponent createTicketRenderingComponent(Context context, Time time,
      ZoneId zoneId, TicketUseCases ticketUseCases,
      MultiplexGetTicketSecurityProviderUseCase multiplexGetTicketSecurityProviderUseCase) {
    // Static entry so the component can be built without a factory instance. The reference handed
    // to Preconditions.checkNotNull is the one returned.
    TicketRenderingComponent component = MobilityTicketModule.Companion.createTicketRenderingComponent(context, time, zoneId, ticketUseCases, multiplexGetTicketSecurityProviderUseCase);
    // checkNotNull throws a NullPointerException when the module returns null, so a null component
    // fails here instead of reaching whoever asked for it.
    Preconditions.checkNotNull(component);
    return component;
  }
}
