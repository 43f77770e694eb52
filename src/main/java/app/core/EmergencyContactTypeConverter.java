/*
 * Round-trips a contact Uri through text: uriToString uses Uri.toString and stringToUri uses
 * Uri.parse, so a stored string reads back as an equal Uri.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

/**
 * Stores an emergency contact's Uri as its text; null stays null. The database gets it from the
 * repository, which makes it with the application context.
 */
public final class EmergencyContactTypeConverter {

    public EmergencyContactTypeConverter(Context context) {
    }

    public String uriToString(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    public Uri stringToUri(String value) {
        return value == null ? null : Uri.parse(value);
    }
}
