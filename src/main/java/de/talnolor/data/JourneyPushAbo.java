/*
 * Only its type tells it apart; the three strings go to BasePushAbo unchanged.
 */
package de.talnolor.data;

import app.core.BasePushAbo;

/** Push subscription for a journey. */
public class JourneyPushAbo extends BasePushAbo {
    public JourneyPushAbo(String id, String departure, String arrival) {
        super(id, departure, arrival);
    }
}
