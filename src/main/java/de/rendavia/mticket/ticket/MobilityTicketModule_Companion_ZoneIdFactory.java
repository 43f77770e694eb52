/*
 * Supplies the ZoneId from MobilityTicketModule.Companion.zoneId(). Because it needs no
 * dependencies, create() hands back one shared factory instance instead of building a new one.
 */
package de.rendavia.mticket.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.ZoneId;

public final class MobilityTicketModule_Companion_ZoneIdFactory implements Factory<ZoneId> {
  @Override
  public ZoneId get() {
    return zoneId();
  }

  public static MobilityTicketModule_Companion_ZoneIdFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ZoneId zoneId() {
    ZoneId zoneId = MobilityTicketModule.Companion.zoneId();
    Preconditions.checkNotNull(zoneId);
    return zoneId;
  }

  /**
   * The JVM initialises INSTANCE only when this holder class is first used, which is the first
   * getInstance() call.
   */
  public static final class InstanceHolder {
    private static final MobilityTicketModule_Companion_ZoneIdFactory INSTANCE = new MobilityTicketModule_Companion_ZoneIdFactory();

    private InstanceHolder() {}

    public static MobilityTicketModule_Companion_ZoneIdFactory getInstance() {
      return INSTANCE;
    }
  }
}
