/*
 * Holds what all push subscription kinds share: a fixed id, the departure and arrival, and a
 * changeable lastSeen time.
 */
package app.core;

/** A push subscription: push messages about a connection, an interval or a journey. */
public abstract class BasePushAbo {
    /**
     * Private and final, so it is read only through getId.
     */
    private final String id;
    public final String departure;
    public final String arrival;
    /** When the user last saw its messages (ms), 0 for never. */
    public long lastSeen;

    protected BasePushAbo(String id, String departure, String arrival) {
        this.id = id;
        this.departure = departure;
        this.arrival = arrival;
    }

    public String getId() {
        return id;
    }
}
