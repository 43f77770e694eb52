/*
 * Supplies TicketDownloadStateReceiverImpl objects to Dagger: get and newInstance build a fresh
 * receiver on every call, while create returns one shared factory kept in a nested holder class.
 */
package de.rendavia.mticket.services.sync.tickets;

import dagger.internal.Factory;

public final class TicketDownloadStateReceiverImpl_Factory implements Factory<TicketDownloadStateReceiverImpl> {
  @Override
  public TicketDownloadStateReceiverImpl get() {
    return newInstance();
  }

  public static TicketDownloadStateReceiverImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketDownloadStateReceiverImpl newInstance() {
    return new TicketDownloadStateReceiverImpl();
  }

  /**
   * The JVM initialises this holder on first access from create, so the single factory is built
   * once and needs no locking.
   */
  private static final class InstanceHolder {
    private static final TicketDownloadStateReceiverImpl_Factory INSTANCE = new TicketDownloadStateReceiverImpl_Factory();
  }
}
