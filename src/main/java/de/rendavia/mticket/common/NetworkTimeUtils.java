/*
 * Declares the backend-corrected current date and the offset it is built from.
 */
package de.rendavia.mticket.common;

import java.util.Date;

/** The time as the backend counts it: the device's clock corrected by the network time offset. */
public interface NetworkTimeUtils {
    Date getCurrentDate();

    /** Milliseconds that the backend's clock is ahead of the device's. */
    long getNetworkTimeOffset();
}
