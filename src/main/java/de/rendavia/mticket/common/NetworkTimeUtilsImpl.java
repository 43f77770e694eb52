package de.rendavia.mticket.common;

import java.util.Date;

public class NetworkTimeUtilsImpl implements NetworkTimeUtils {
    private long networkTimeOffset;

    @Override
    public Date getCurrentDate() {
        return new Date(System.currentTimeMillis() + networkTimeOffset);
    }

    @Override
    public long getNetworkTimeOffset() {
        return networkTimeOffset;
    }
}
