/*
 * Supplies SubscriptionUiComponent for Dagger. Each get() reads a Context and a
 * SubscriptionUseCases from their providers and passes them to the module companion's
 * createSubscriptionUiComponent. A null result is rejected before anything is returned.
 */
package de.rendavia.mticket.subscription;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.SubscriptionUiComponent;
import app.core.SubscriptionUseCases;

public final class MobilitySubscriptionModule_Companion_CreateSubscriptionUiComponentFactory implements Factory<SubscriptionUiComponent> {
    private final Provider<Context> contextProvider;
    private final Provider<SubscriptionUseCases> subscriptionUseCasesProvider;

    public MobilitySubscriptionModule_Companion_CreateSubscriptionUiComponentFactory(Provider<Context> contextProvider, Provider<SubscriptionUseCases> subscriptionUseCasesProvider) {
        this.contextProvider = contextProvider;
        this.subscriptionUseCasesProvider = subscriptionUseCasesProvider;
    }

    /**
     * A fresh component is requested on every call, since nothing is stored between calls.
     */
    @Override
    public SubscriptionUiComponent get() {
        return createSubscriptionUiComponent(this.contextProvider.get(), this.subscriptionUseCasesProvider.get());
    }

    public static MobilitySubscriptionModule_Companion_CreateSubscriptionUiComponentFactory create(Provider<Context> contextProvider, Provider<SubscriptionUseCases> subscriptionUseCasesProvider) {
        return new MobilitySubscriptionModule_Companion_CreateSubscriptionUiComponentFactory(contextProvider, subscriptionUseCasesProvider);
    }

    /**
     * Preconditions.checkNotNull makes a null from the companion fail with NullPointerException
     * here instead of reaching the caller.
     */
    public static SubscriptionUiComponent createSubscriptionUiComponent(Context context, SubscriptionUseCases subscriptionUseCases) {
        SubscriptionUiComponent subscriptionUiComponent = MobilitySubscriptionModule.Companion.createSubscriptionUiComponent(context, subscriptionUseCases);
        Preconditions.checkNotNull(subscriptionUiComponent);
        return subscriptionUiComponent;
    }
}
