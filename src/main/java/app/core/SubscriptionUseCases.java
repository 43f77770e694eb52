/*
 * Supplies the two use cases the subscription screens need: loading and cancelling.
 */
package app.core;

/** The subscription calls a shop hands to the subscription screens. */
public interface SubscriptionUseCases {
    GetSubscriptionsUseCase getSubscriptions();

    CancelSubscriptionUseCase cancelSubscription();
}
