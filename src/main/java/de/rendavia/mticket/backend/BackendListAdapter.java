/*
 * An ArrayAdapter over a fixed array; ArrayAdapter wraps the array as a fixed-size list, so add
 * and remove throw UnsupportedOperationException.
 */
package de.rendavia.mticket.backend;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The rows of a long backend list: one checkable text per backend name. */
public class BackendListAdapter extends ArrayAdapter<CharSequence> {
    public BackendListAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
