/* STAND-IN for Magnes, the payment provider's device-data service, which is not connected: init gives this app run's own metadata id. */
package de.rendavia.mticket.magnes;

import android.content.Context;

import java.util.UUID;

public final class MagnesAccessor {
    private static final MagnesAccessor INSTANCE = new MagnesAccessor();
    private final String guid = UUID.randomUUID().toString();

    private MagnesAccessor() {
    }

    public static MagnesAccessor getInstance() {
        return INSTANCE;
    }

    /** The client metadata id that the payment page gets as magnes_guid. */
    public String init(Context context) {
        return guid;
    }
}
