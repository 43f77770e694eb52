/*
 * An empty class: it declares no fields or methods, so instances carry no state.
 */
package app.core;

public class SyncRequestHandler {
}
