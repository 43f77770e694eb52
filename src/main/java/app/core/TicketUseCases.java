/*
 * An interface with no members; implementations need define nothing.
 */
package app.core;

public interface TicketUseCases {
}
