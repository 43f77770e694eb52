/*
 * Supplies SharedPreferences to Dagger. Each get() reads a Context from the injected provider and
 * hands it, with the held module instance, to the static provideSharedPreferences, which calls the
 * module and refuses a null result.
 */
package de.rendavia.mticket.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPrefsModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final SharedPrefsModule module;
    private final Provider<Context> contextProvider;

    public SharedPrefsModule_ProvideSharedPreferencesFactory(SharedPrefsModule sharedPrefsModule, Provider<Context> contextProvider) {
        this.module = sharedPrefsModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(module, contextProvider.get());
    }

    public static SharedPrefsModule_ProvideSharedPreferencesFactory create(SharedPrefsModule sharedPrefsModule, Provider<Context> contextProvider) {
        return new SharedPrefsModule_ProvideSharedPreferencesFactory(sharedPrefsModule, contextProvider);
    }

    /**
     * Static path usable without a factory instance. Preconditions.checkNotNull throws a
     * NullPointerException if the module returns null, so a caller only ever receives a non-null
     * SharedPreferences.
     */
    public static SharedPreferences provideSharedPreferences(SharedPrefsModule sharedPrefsModule, Context context) {
        SharedPreferences sharedPreferences = sharedPrefsModule.provideSharedPreferences(context);
        Preconditions.checkNotNull(sharedPreferences);
        return sharedPreferences;
    }
}
