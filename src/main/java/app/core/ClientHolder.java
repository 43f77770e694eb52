/*
 * Stores a connection listener as a ConnectionApi.Listener, on top of ClientStub.
 */
package app.core;

public final class ClientHolder extends ClientStub {
    public final ConnectionApi.Listener listener;

    public ClientHolder(ConnectionListener connectionListener) {
        this.listener = connectionListener;
    }
}
