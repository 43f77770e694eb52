package de.rendavia.mticket.ticket;

import android.content.Context;

import app.core.Time;
import app.core.TicketRenderingComponent;
import app.core.TicketUseCases;
import app.core.dm1;
import app.core.it4;
import app.core.oq;

import java.time.ZoneId;

/**
 * Produces the rendering component from five sources. Each get() re-reads all of them and calls
 * the module again, with no caching in this class.
 */
public final class MobilityTicketModule_Companion_CreateTicketRenderingComponentFactory implements dm1<TicketRenderingComponent> {
  private final it4<Context> contextProvider;

  private final it4<Time> timeProvider;

  private final it4<ZoneId> zoneIdProvider;

  private final it4<TicketUseCases> ticketUseCasesProvider;

  private final it4<MultiplexGetTicketSecurityProviderUseCase> multiplexGetTicketSecurityProviderUseCaseProvider;

  public MobilityTicketModule_Companion_CreateTicketRenderingComponentFactory(
      it4<Context> contextProvider, it4<Time> timeProvider,
      it4<ZoneId> zoneIdProvider, it4<TicketUseCases> ticketUseCasesProvider,
      it4<MultiplexGetTicketSecurityProviderUseCase> multiplexGetTicketSecurityProviderUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.zoneIdProvider = zoneIdProvider;
    this.ticketUseCasesProvider = ticketUseCasesProvider;
    this.multiplexGetTicketSecurityProviderUseCaseProvider = multiplexGetTicketSecurityProviderUseCaseProvider;
  }

  @Override
  public TicketRenderingComponent get() {
    // All five sources are resolved eagerly, left to right, before the module sees any of them.
    return createTicketRenderingComponent(contextProvider.get(), timeProvider.get(), zoneIdProvider.get(), ticketUseCasesProvider.get(), multiplexGetTicketSecurityProviderUseCaseProvider.get());
  }

  public static MobilityTicketModule_Companion_CreateTicketRenderingComponentFactory create(
      it4<Context> contextProvider, it4<Time> timeProvider,
      it4<ZoneId> zoneIdProvider, it4<TicketUseCases> ticketUseCasesProvider,
      it4<MultiplexGetTicketSecurityProviderUseCase> multiplexGetTicketSecurityProviderUseCaseProvider) {
    return new MobilityTicketModule_Companion_CreateTicketRenderingComponentFactory(contextProvider, timeProvider, zoneIdProvider, ticketUseCasesProvider, multiplexGetTicketSecurityProviderUseCaseProvider);
  }

  public static TicketRenderingComponent createTicketRenderingComponent(Context context, Time time,
      ZoneId zoneId, TicketUseCases ticketUseCases,
      MultiplexGetTicketSecurityProviderUseCase multiplexGetTicketSecurityProviderUseCase) {
    // Static entry so the component can be built without a factory instance. The reference handed
    // to oq.b is the one returned.
    TicketRenderingComponent component = MobilityTicketModule.Companion.createTicketRenderingComponent(context, time, zoneId, ticketUseCases, multiplexGetTicketSecurityProviderUseCase);
    oq.b(component);
    return component;
  }
}
