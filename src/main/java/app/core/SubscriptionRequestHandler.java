package app.core;

public class SubscriptionRequestHandler {
}
