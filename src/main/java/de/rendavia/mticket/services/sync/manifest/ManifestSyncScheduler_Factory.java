/*
 * Supplies ManifestSyncScheduler objects that need only a Context. get reads the context from the
 * provider on each call and constructs a new scheduler, and newInstance does the same with a
 * context already in hand.
 */
package de.rendavia.mticket.services.sync.manifest;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManifestSyncScheduler_Factory implements Factory<ManifestSyncScheduler> {
  private final Provider<Context> contextProvider;

  public ManifestSyncScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ManifestSyncScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static ManifestSyncScheduler_Factory create(Provider<Context> contextProvider) {
    return new ManifestSyncScheduler_Factory(contextProvider);
  }

  public static ManifestSyncScheduler newInstance(Context context) {
    return new ManifestSyncScheduler(context);
  }
}
