/*
 * Wraps a location with the context and options it is shown with, plus a product filter set after
 * construction. Factory.create is a plain constructor call.
 */
package app.core;

import android.content.Context;

import de.talnolor.data.Location;

/** A row of the popular locations: a location and the products it shows under the current filter. */
public class PopularLocationItem {
    public final Location location;
    public final Context context;
    public final Object options;
    /**
     * Zero until setFilter is called; nothing in this class reads it.
     */
    private int filter;

    public PopularLocationItem(Location location, Context context, Object options) {
        this.location = location;
        this.context = context;
        this.options = options;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public static final class Factory {
        public static PopularLocationItem create(Location location, Context context, Object options) {
            return new PopularLocationItem(location, context, options);
        }
    }
}
