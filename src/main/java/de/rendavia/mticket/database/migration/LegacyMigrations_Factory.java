/*
 * Builds LegacyMigrations objects: each get() takes a SharedPrefsWrapper from the provider and
 * passes it through newInstance to the constructor, so every call returns a new instance.
 */
package de.rendavia.mticket.database.migration;

import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LegacyMigrations_Factory implements Factory<LegacyMigrations> {
  private final Provider<SharedPrefsWrapper> sharedPrefsProvider;

  public LegacyMigrations_Factory(Provider<SharedPrefsWrapper> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public LegacyMigrations get() {
    // The provider is asked again on each call, so whether instances share one wrapper depends on
    // how that provider is bound.
    return newInstance(sharedPrefsProvider.get());
  }

  public static LegacyMigrations_Factory create(Provider<SharedPrefsWrapper> sharedPrefsProvider) {
    return new LegacyMigrations_Factory(sharedPrefsProvider);
  }

  public static LegacyMigrations newInstance(SharedPrefsWrapper sharedPrefs) {
    return new LegacyMigrations(sharedPrefs);
  }
}
