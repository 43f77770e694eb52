/*
 * Hands id, departure and arrival to BasePushAbo unchanged; the subclass declares nothing else.
 */
package de.talnolor.data;

import app.core.BasePushAbo;

/** Push subscription for an interval (commuter alarm). */
public class IntervalPushAbo extends BasePushAbo {
    public IntervalPushAbo(String id, String departure, String arrival) {
        super(id, departure, arrival);
    }
}
