package de.rendavia.mticket.services.sync.manifest;

import android.content.Context;

import app.core.dm1;
import app.core.it4;

public final class ManifestSyncScheduler_Factory implements dm1<ManifestSyncScheduler> {
  private final it4<Context> contextProvider;

  public ManifestSyncScheduler_Factory(it4<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ManifestSyncScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static ManifestSyncScheduler_Factory create(it4<Context> contextProvider) {
    return new ManifestSyncScheduler_Factory(contextProvider);
  }

  public static ManifestSyncScheduler newInstance(Context context) {
    return new ManifestSyncScheduler(context);
  }
}
