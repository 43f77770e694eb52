/*
 * Builds a SharedPrefsWrapper for Dagger from a SharedPreferences and a CoDispatchers, each read
 * from its provider on every get(). No instance is cached, so each call yields a new wrapper.
 */
package de.rendavia.mticket.sharedprefs;

import android.content.SharedPreferences;

import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPrefsWrapper_Factory implements Factory<SharedPrefsWrapper> {
    private final Provider<CoDispatchers> coDispatchersProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Parameters come in the wrapper constructor's order, preferences first and dispatchers
     * second, which differs from the field declaration order; swapping the two arguments would not
     * compile because the types differ.
     */
    public SharedPrefsWrapper_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<CoDispatchers> coDispatchersProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.coDispatchersProvider = coDispatchersProvider;
    }

    @Override
    public SharedPrefsWrapper get() {
        return newInstance(this.sharedPreferencesProvider.get(), this.coDispatchersProvider.get());
    }

    public static SharedPrefsWrapper_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<CoDispatchers> coDispatchersProvider) {
        return new SharedPrefsWrapper_Factory(sharedPreferencesProvider, coDispatchersProvider);
    }

    /**
     * Plain constructor call that lets other code build the wrapper without going through
     * providers.
     */
    public static SharedPrefsWrapper newInstance(SharedPreferences sharedPreferences, CoDispatchers coDispatchers) {
        return new SharedPrefsWrapper(sharedPreferences, coDispatchers);
    }
}
