package de.rendavia.mticket.database.migration;

import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import app.core.dm1;
import app.core.it4;

/**
 * Builds LegacyMigrations from a provided SharedPrefsWrapper; nothing is cached here, so every
 * get() returns a separate instance.
 */
public final class LegacyMigrations_Factory implements dm1<LegacyMigrations> {
  private final it4<SharedPrefsWrapper> sharedPrefsProvider;

  public LegacyMigrations_Factory(it4<SharedPrefsWrapper> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public LegacyMigrations get() {
    return newInstance(sharedPrefsProvider.get());
  }

  public static LegacyMigrations_Factory create(it4<SharedPrefsWrapper> sharedPrefsProvider) {
    return new LegacyMigrations_Factory(sharedPrefsProvider);
  }

  public static LegacyMigrations newInstance(SharedPrefsWrapper sharedPrefs) {
    return new LegacyMigrations(sharedPrefs);
  }
}
