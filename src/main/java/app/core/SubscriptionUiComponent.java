package app.core;

import android.content.Context;

public class SubscriptionUiComponent {
    final Context context;
    final SubscriptionUseCases subscriptionUseCases;

    public SubscriptionUiComponent(Context context, SubscriptionUseCases subscriptionUseCases) {
        this.context = context;
        this.subscriptionUseCases = subscriptionUseCases;
    }
}
