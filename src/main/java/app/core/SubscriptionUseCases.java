package app.core;

public interface SubscriptionUseCases {
}
