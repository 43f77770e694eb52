/*
 * Handles a click on a floor entry. It dismisses the floor chooser's dialog, publishes the clicked
 * floor as the view model's selected floor, and then tells each registered floor listener. The
 * listener and the floor are fixed at construction.
 */
package app.core;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import de.talnolor.data.DataView;
import de.talnolor.maps.floorchooser.FloorChooserView;
import de.talnolor.maps.floorchooser.FloorListAdapter;

import java.util.ArrayList;

public final class FloorClickListener implements View.OnClickListener {
    public final FloorListAdapter.OnFloorClickListener listener;
    public final DataView floor;

    public FloorClickListener(FloorListAdapter.OnFloorClickListener listener, DataView dataView) {
        this.listener = listener;
        this.floor = dataView;
    }

    @Override
    public final void onClick(View view) {
        FloorListAdapter.OnFloorClickListener listener = this.listener;
        // A null listener makes the click a no-op. Otherwise the casts require the listener to be
        // a FloorChooserClickHandler whose target is a FloorChooserView; any other type throws
        // ClassCastException.
        if (listener != null) {
            FloorChooserClickHandler clickHandler = (FloorChooserClickHandler) listener;
            FloorChooserView floorChooserView = (FloorChooserView) clickHandler.target;
            AppCompatDialog appCompatDialog = floorChooserView.dialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
                // The dialog field is cleared so that a later click does not try to dismiss the
                // same dialog again.
                floorChooserView.dialog = null;
            }
            FloorChooserViewModel viewModel = floorChooserView.viewModel;
            DataView floor = this.floor;
            if (viewModel != null) {
                // postValue hands the value to the main thread later, so LiveData observers may
                // see the new floor only after the listeners below have already run.
                viewModel.selectedFloor.postValue(floor);
            }
            // Each listener receives the same floor object, in list order.
            for (FloorChooserView.OnFloorSelectedListener floorListener : (ArrayList<FloorChooserView.OnFloorSelectedListener>) floorChooserView.listeners) {
                floorListener.onFloorSelected(floor);
            }
        }
    }
}
