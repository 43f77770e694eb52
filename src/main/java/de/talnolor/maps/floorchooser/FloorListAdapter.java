/*
 * A RecyclerView adapter that shows each floor's name in a bare TextView row. It wires each row's
 * click to a FloorClickListener that carries the given listener and that row's floor.
 */
package de.talnolor.maps.floorchooser;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.core.FloorClickListener;
import de.talnolor.data.DataView;

/** Lists the floors to choose from; a click on a row chooses that floor. */
public class FloorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Receives the floor chosen in the list. */
    public interface OnFloorClickListener {
    }

    /**
     * Kept by reference, not copied. Changes to the caller's list appear only once the adapter is
     * notified of them.
     */
    private final List<DataView> floors;
    private final OnFloorClickListener listener;

    public FloorListAdapter(List<DataView> floors, OnFloorClickListener listener) {
        this.floors = floors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataView floor = floors.get(position);
        ((TextView) holder.itemView).setText(floor.getName());
        // The click listener is replaced on every bind, so a recycled row always reports the floor
        // it currently shows.
        holder.itemView.setOnClickListener(new FloorClickListener(listener, floor));
    }
}
