/*
 * Records whether the map controls are requested and shows the controls view if they are either
 * requested or forced.
 */
package app.core;

import androidx.lifecycle.Observer;

import de.talnolor.maps.view.DefaultMapContent;
import de.talnolor.utils.ViewUtils;

public final class MapContentVisibilityObserver implements Observer {
    public final DefaultMapContent mapContent;

    public MapContentVisibilityObserver(DefaultMapContent defaultMapContent) {
        this.mapContent = defaultMapContent;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        DefaultMapContent defaultMapContent = this.mapContent;
        defaultMapContent.getClass();
        // The Boolean is unboxed here, so a null value throws NullPointerException. For example,
        // requested false with controlsForced true still shows the controls.
        boolean shown = defaultMapContent.controlsRequested = visible;
        ViewUtils.setVisible(defaultMapContent.controlsView, shown || defaultMapContent.controlsForced);
    }
}
