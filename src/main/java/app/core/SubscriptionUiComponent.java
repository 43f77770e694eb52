/*
 * Builds subscription view models. Each createViewModel call makes a new SubscriptionViewModel
 * from the get and cancel use cases that SubscriptionUseCases returns at that call; the context is
 * stored but not read here.
 */
package app.core;

import android.content.Context;

import de.rendavia.mobility.subscription.ui.SubscriptionViewModel;

public class SubscriptionUiComponent {
    final Context context;
    final SubscriptionUseCases subscriptionUseCases;

    public SubscriptionUiComponent(Context context, SubscriptionUseCases subscriptionUseCases) {
        this.context = context;
        this.subscriptionUseCases = subscriptionUseCases;
    }

    public SubscriptionViewModel createViewModel() {
        return new SubscriptionViewModel(subscriptionUseCases.getSubscriptions(), subscriptionUseCases.cancelSubscription());
    }
}
