/*
 * A plain enum of four constants with no fields or methods.
 */
package app.core;

/** The state of an entitlement. */
public enum EntitlementStatus {
    CANCELLED, EXPIRED, VALID, ACTIVE
}
