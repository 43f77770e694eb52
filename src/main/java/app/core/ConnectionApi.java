package app.core;

/**
 * The connection API and the listener type it reports to.
 */
public interface ConnectionApi {

    interface Listener {
    }
}
