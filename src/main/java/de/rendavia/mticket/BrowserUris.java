/*
 * Builds the pair of return URIs for a browser payment. generate takes the package name as scheme,
 * then payment, a random UUID and done or cancel, as in <package>://payment/<uuid>/done; UriPair
 * only holds the two.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.net.Uri;

import java.util.UUID;

/**
 * The URIs a payment page in the browser returns to: one when the payment is done, one when it
 * is cancelled. Both carry the app's scheme and a fresh id, so each payment gets its own pair.
 */
public final class BrowserUris {
    /**
     * Private, since only the static generate is meant to be called.
     */
    private BrowserUris() {
    }

    public static UriPair generate(Context context) {
        String base = context.getPackageName() + "://payment/" + UUID.randomUUID() + "/";
        // Both URIs share one base, so a returning URI can be matched to its payment by the UUID.
        return new UriPair(Uri.parse(base + "done"), Uri.parse(base + "cancel"));
    }

    public static final class UriPair {
        private final Uri doneUri;
        private final Uri cancelUri;

        UriPair(Uri doneUri, Uri cancelUri) {
            this.doneUri = doneUri;
            this.cancelUri = cancelUri;
        }

        public Uri getDoneUri() {
            return doneUri;
        }

        public Uri getCancelUri() {
            return cancelUri;
        }
    }
}
