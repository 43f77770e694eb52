/*
 * Holds the Context given at construction in a package-visible field.
 */
package app.core;

import android.content.Context;

public class ExceptionHandler {
    final Context context;

    public ExceptionHandler(Context context) {
        this.context = context;
    }
}
