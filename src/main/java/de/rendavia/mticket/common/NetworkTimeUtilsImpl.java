/*
 * getCurrentDate adds the offset to System.currentTimeMillis and returns a new Date on each call,
 * so its result equals the device clock.
 */
package de.rendavia.mticket.common;

import java.util.Date;

/** Nothing in this program measures the backend's clock, so the offset stays 0. */
public class NetworkTimeUtilsImpl implements NetworkTimeUtils {
    private final long networkTimeOffset = 0;

    @Override
    public Date getCurrentDate() {
        return new Date(System.currentTimeMillis() + networkTimeOffset);
    }

    @Override
    public long getNetworkTimeOffset() {
        return networkTimeOffset;
    }
}
