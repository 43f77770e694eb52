/*
 * A plain enum of eight constants with no fields or methods.
 */
package app.core;

/** What an entitlement books. */
public enum EntitlementObjectType {
    TICKET, SCOOTER, SUBSCRIPTION, CAR, BIKE, TAXI, MOPED, UNKNOWN
}
