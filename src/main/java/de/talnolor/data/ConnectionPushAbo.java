/*
 * Passes id, departure and arrival unchanged to BasePushAbo and adds no members.
 */
package de.talnolor.data;

import app.core.BasePushAbo;

/** Push subscription for a connection. */
public class ConnectionPushAbo extends BasePushAbo {
    public ConnectionPushAbo(String id, String departure, String arrival) {
        super(id, departure, arrival);
    }
}
