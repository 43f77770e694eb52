/*
 * An empty class with no state or behaviour.
 */
package de.rendavia.mticket.common;

public class LogMessageRepository {
}
