package app.core;

/**
 * Listener of a client's connection.
 */
public interface ConnectionListener extends ConnectionApi.Listener {
}
