/*
 * Holds the signed HTTP client it is given and exposes that same instance through getHttpClient.
 */
package app.core;

/** Sends the subscription requests to the shop's backend through the signed client. */
public class SubscriptionRequestHandler {
    final SignedHttpClient httpClient;

    public SubscriptionRequestHandler(SignedHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public SignedHttpClient getHttpClient() {
        return httpClient;
    }
}
