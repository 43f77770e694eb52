/*
 * The shop's activity; generateUriPair passes itself as context to BrowserUris, so each call
 * yields a new UUID.
 */
package de.rendavia.mticket;

import androidx.appcompat.app.AppCompatActivity;

/** The ticket shop's activity; shortcuts open it with the PRODUCT_LIST or TICKETLIST action. */
public class TickeosActivity extends AppCompatActivity {

    /** A new pair of return URIs for a payment page opened from this activity. */
    public BrowserUris.UriPair generateUriPair() {
        return BrowserUris.generate(this);
    }
}
