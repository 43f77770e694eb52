/*
 * LiveData observer that reacts to a true value by posting a MapContentRunnable with index 1 to
 * the map content's handler, delayed by 300 ms; a false value does nothing.
 */
package app.core;

import androidx.lifecycle.Observer;

import de.talnolor.maps.view.DefaultMapContent;

public final class MapContentChangeObserver implements Observer {
    public final DefaultMapContent mapContent;

    public MapContentChangeObserver(DefaultMapContent mapContent) {
        this.mapContent = mapContent;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null value would throw when it is unboxed.
        Boolean adjustToLayoutSize = (Boolean) obj;
        DefaultMapContent content = this.mapContent;
        if (adjustToLayoutSize.booleanValue()) {
            content.handler.postDelayed(new MapContentRunnable(content, 1), 300L);
        }
    }
}
