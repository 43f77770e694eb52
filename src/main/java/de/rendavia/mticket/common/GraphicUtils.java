/*
 * Converts sizes from density-independent units to pixels for the current screen.
 */
package de.rendavia.mticket.common;

import android.content.Context;

public final class GraphicUtils {
    private GraphicUtils() {
    }

    /** The number of pixels that the given density-independent size takes on this screen. */
    public static int convertDipToPix(int dip, Context context) {
        // Rounds to the nearest pixel: 16 at density 2.625 is 42, and 1 at density 0.75 is 1.
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
