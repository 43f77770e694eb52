/*
 * A clickable text view that builds a fresh list dialog of the current floors on every click. Row
 * clicks are handled by a FloorChooserClickHandler that is given this view. The listener list
 * collects the OnFloorSelectedListener callbacks that are interested in a chosen floor.
 */
package de.talnolor.maps.floorchooser;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.FloorChooserClickHandler;
import app.core.FloorChooserViewModel;
import de.talnolor.data.DataView;

/** Shows the current floor; a click opens a dialog to choose another. */
public class FloorChooserView extends TextView {
    public interface OnFloorSelectedListener {
        void onFloorSelected(DataView floor);
    }

    public AppCompatDialog dialog;
    public FloorChooserViewModel viewModel;
    public final ArrayList<OnFloorSelectedListener> listeners = new ArrayList<>();
    /**
     * Read each time the dialog opens, and handed to the adapter as the same list instance. Assign
     * a new list before the click for it to show.
     */
    public List<DataView> floors = new ArrayList<>();

    public FloorChooserView(Context context) {
        super(context);
        setOnClickListener(v -> showChooser());
    }

    private void showChooser() {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new FloorListAdapter(floors, new FloorChooserClickHandler(this)));
        // Each click creates a new dialog and overwrites this field, so only the latest dialog
        // stays referenced.
        dialog = new AppCompatDialog(getContext());
        dialog.setContentView(list);
        dialog.show();
    }
}
