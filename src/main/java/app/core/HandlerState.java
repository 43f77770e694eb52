package app.core;

/**
 * State kept by MessageHandler.
 */
public final class HandlerState {
}
