/*
 * A RecyclerView adapter that binds each entry of items to a plain TextView showing its location's
 * name. update hands this adapter to FavoriteStationsLoader with kind 1. The filter, order and
 * reference point fields are public, mutable state.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

/**
 * Popular locations that serve the chosen products; a negative product filter shows the favourite
 * stations instead, nearest to the reference point first.
 */
public class PopularLocationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * items is what the list shows and counts. allItems and locations are kept apart, so changing
     * only them does not change what is shown.
     */
    public final ArrayList<PopularLocationItem> items = new ArrayList<>();
    public final ArrayList<PopularLocationItem> allItems = new ArrayList<>();
    public final List<Location> locations = new ArrayList<>();
    public int productFilter;
    public boolean reverseOrder;
    public GeoPoint referencePoint;
    public final Context itemContext;
    public final Object itemOptions;

    public PopularLocationsAdapter(Context context, Object itemOptions) {
        this.itemContext = context;
        this.itemOptions = itemOptions;
    }

    public void update() {
        new FavoriteStationsLoader(this, 1).run();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract. All rows share one
        // view type.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).location.getName());
    }
}
