/*
 * Supplies ShowTicketUseCase from one dependency, the TicketRenderingComponent, which is the type
 * the CreateTicketRenderingComponent factory produces. get() resolves the component and passes it
 * to the static showTicketUseCase. That method calls the module and rejects a null result.
 */
package de.rendavia.mticket.ticket;

import app.core.ShowTicketUseCase;
import app.core.TicketRenderingComponent;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MobilityTicketModule_Companion_ShowTicketUseCaseFactory implements Factory<ShowTicketUseCase> {
  private final Provider<TicketRenderingComponent> ticketRenderingComponentProvider;

  public MobilityTicketModule_Companion_ShowTicketUseCaseFactory(
      Provider<TicketRenderingComponent> ticketRenderingComponentProvider) {
    this.ticketRenderingComponentProvider = ticketRenderingComponentProvider;
  }

  @Override
  public ShowTicketUseCase get() {
    // The component is looked up again on every get(); whether that yields a new component or a
    // shared one depends on how its provider is scoped.
    return showTicketUseCase(ticketRenderingComponentProvider.get());
  }

  public static MobilityTicketModule_Companion_ShowTicketUseCaseFactory create(
      Provider<TicketRenderingComponent> ticketRenderingComponentProvider) {
    return new MobilityTicketModule_Companion_ShowTicketUseCaseFactory(ticketRenderingComponentProvider);
  }

  public static ShowTicketUseCase showTicketUseCase(
      TicketRenderingComponent ticketRenderingComponent) {
    // The only input is the rendering component. The result goes through Preconditions.checkNotNull before it is
    // returned.
    ShowTicketUseCase useCase = MobilityTicketModule.Companion.showTicketUseCase(ticketRenderingComponent);
    // A null use case from the module throws a NullPointerException here rather than being
    // returned.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
