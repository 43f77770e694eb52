package app.core;

/**
 * Base of the client holders.
 */
public abstract class ClientStub {
}
