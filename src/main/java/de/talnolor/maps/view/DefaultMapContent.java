/*
 * A frame layout that holds the map's control bar and is bound to a MapViewModel. Through helper
 * observers it reacts to the control-visibility and layout-change flags. adjustToLayoutSize turns
 * the bar's current height into the map padding. bind must run before adjustToLayoutSize, since
 * that method reads the view model set there.
 */
package de.talnolor.maps.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import app.core.MapContentChangeObserver;
import app.core.MapContentVisibilityObserver;
import app.core.MapPadding;
import de.talnolor.map.viewmodel.MapViewModel;
import de.talnolor.map.viewmodel.MapViewModelKt;

/** The map screen's content: the map area with its controls on top. */
public class DefaultMapContent extends FrameLayout {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final View controlsView;
    public boolean controlsRequested = true;
    public boolean controlsForced;
    private MapViewModel viewModel;

    public DefaultMapContent(Context context) {
        super(context);
        controlsView = new LinearLayout(context);
        addView(controlsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(MapViewModel viewModel, LifecycleOwner owner) {
        this.viewModel = viewModel;
        viewModel.getControlsVisible().observe(owner, new MapContentVisibilityObserver(this));
        viewModel.getAdjustToLayoutSize().observe(owner, new MapContentChangeObserver(this));
    }

    /** Keeps the map's content clear of the controls. */
    public void adjustToLayoutSize() {
        // A hidden or gone bar counts as 0. A visible bar 120px tall gives MapPadding(0, 120).
        // Before the first layout pass, getHeight is still 0.
        int controlsHeight = controlsView.getVisibility() == View.VISIBLE ? controlsView.getHeight() : 0;
        // updateValue skips a padding equal to the current one, so repeated layout passes with the
        // same height do not notify observers again.
        MapViewModelKt.updateValue(viewModel.getMapPadding(), new MapPadding(0, controlsHeight));
    }
}
