package de.rendavia.mticket.ticket;

import app.core.ShowTicketUseCase;
import app.core.TicketRenderingComponent;
import app.core.dm1;
import app.core.it4;
import app.core.oq;

/**
 * Wraps the module's ShowTicketUseCase around a rendering component. The component is read from
 * its source, and the module is called again, on every get().
 */
public final class MobilityTicketModule_Companion_ShowTicketUseCaseFactory implements dm1<ShowTicketUseCase> {
  private final it4<TicketRenderingComponent> ticketRenderingComponentProvider;

  public MobilityTicketModule_Companion_ShowTicketUseCaseFactory(
      it4<TicketRenderingComponent> ticketRenderingComponentProvider) {
    this.ticketRenderingComponentProvider = ticketRenderingComponentProvider;
  }

  @Override
  public ShowTicketUseCase get() {
    return showTicketUseCase(ticketRenderingComponentProvider.get());
  }

  public static MobilityTicketModule_Companion_ShowTicketUseCaseFactory create(
      it4<TicketRenderingComponent> ticketRenderingComponentProvider) {
    return new MobilityTicketModule_Companion_ShowTicketUseCaseFactory(ticketRenderingComponentProvider);
  }

  public static ShowTicketUseCase showTicketUseCase(
      TicketRenderingComponent ticketRenderingComponent) {
    // The only input is the rendering component. The result goes through oq.b before it is
    // returned.
    ShowTicketUseCase useCase = MobilityTicketModule.Companion.showTicketUseCase(ticketRenderingComponent);
    oq.b(useCase);
    return useCase;
  }
}
