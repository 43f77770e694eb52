package de.rendavia.mticket.ticket;

import android.content.Context;

import app.core.Time;
import app.core.TicketSecurityProvider;
import app.core.dm1;
import app.core.it4;
import app.core.oq;

/**
 * Supplies the security provider the module builds from a Context and a Time. The module is called
 * again on every get().
 */
public final class MobilityTicketModule_Companion_MobilePlusSecurityProviderFactory implements dm1<TicketSecurityProvider> {
  private final it4<Context> contextProvider;

  private final it4<Time> timeProvider;

  public MobilityTicketModule_Companion_MobilePlusSecurityProviderFactory(
      it4<Context> contextProvider, it4<Time> timeProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TicketSecurityProvider get() {
    return mobilePlusSecurityProvider(contextProvider.get(), timeProvider.get());
  }

  public static MobilityTicketModule_Companion_MobilePlusSecurityProviderFactory create(
      it4<Context> contextProvider, it4<Time> timeProvider) {
    return new MobilityTicketModule_Companion_MobilePlusSecurityProviderFactory(contextProvider, timeProvider);
  }

  public static TicketSecurityProvider mobilePlusSecurityProvider(Context context, Time time) {
    // The module result passes through oq.b and is then returned as is.
    TicketSecurityProvider securityProvider = MobilityTicketModule.Companion.mobilePlusSecurityProvider(context, time);
    oq.b(securityProvider);
    return securityProvider;
  }
}
