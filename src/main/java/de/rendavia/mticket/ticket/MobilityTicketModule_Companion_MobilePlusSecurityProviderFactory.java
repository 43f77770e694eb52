/*
 * Supplies the TicketSecurityProvider built by
 * MobilityTicketModule.Companion.mobilePlusSecurityProvider from a Context and a Time. get()
 * resolves both providers and calls the static mobilePlusSecurityProvider, which null-checks the
 * module's result before returning it.
 */
package de.rendavia.mticket.ticket;

import android.content.Context;

import app.core.Time;
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MobilityTicketModule_Companion_MobilePlusSecurityProviderFactory implements Factory<TicketSecurityProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  public MobilityTicketModule_Companion_MobilePlusSecurityProviderFactory(
      Provider<Context> contextProvider, Provider<Time> timeProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TicketSecurityProvider get() {
    // The Context is resolved before the Time on every call, matching the module method's
    // parameter order, and nothing is cached between calls.
    return mobilePlusSecurityProvider(contextProvider.get(), timeProvider.get());
  }

  public static MobilityTicketModule_Companion_MobilePlusSecurityProviderFactory create(
      Provider<Context> contextProvider, Provider<Time> timeProvider) {
    return new MobilityTicketModule_Companion_MobilePlusSecurityProviderFactory(contextProvider, timeProvider);
  }

  public static TicketSecurityProvider mobilePlusSecurityProvider(Context context, Time time) {
    // The module result passes through Preconditions.checkNotNull and is then returned as is.
    TicketSecurityProvider securityProvider = MobilityTicketModule.Companion.mobilePlusSecurityProvider(context, time);
    // A null from the module ends in a NullPointerException here, so callers of get() never
    // receive null.
    Preconditions.checkNotNull(securityProvider);
    return securityProvider;
  }
}
