/*
 * Runnable whose index decides both the job and how the target is cast, so the constructor pair
 * must match. Index 0 reports no met constraints to a work-manager command handler, and any index
 * above 1 refreshes a connection details screen. Index 1 rebuilds a PopularLocationsAdapter's
 * items. A non-negative product filter picks prebuilt items from allItems. A negative filter
 * builds items from favourite stations, sorted by distance when a reference point exists. Either
 * way at most 15 items are kept.
 */
package app.core;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import de.talnolor.data.Location;
import de.talnolor.ui.planner.screen.ConnectionDetailsScreen;
import de.talnolor.utils.AppUtils;
import de.talnolor.utils.LocationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FavoriteStationsLoader implements Runnable {
    public final int index;
    public final Object target;

    public FavoriteStationsLoader(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                ((DelayMetCommandHandler) this.target).onAllConstraintsNotMet(Collections.emptyList());
                return;
            case 1:
                PopularLocationsAdapter holder = (PopularLocationsAdapter) this.target;
                ArrayList items = holder.items;
                // The list is cleared first so the rebuild replaces its contents instead of adding
                // to them.
                items.clear();
                int filter = holder.productFilter;
                boolean reverse = holder.reverseOrder;
                if (filter >= 0) {
                    for (int i = 0; i < holder.locations.size(); i++) {
                        Location location = holder.locations.get(i);
                        int currentFilter = holder.productFilter;
                        // Filter 0 accepts every location, and a positive filter accepts a
                        // location that shares at least one product bit: mask 0b0110 with filter
                        // 0b0100 gives 0b0100, so it passes.
                        if (currentFilter == 0 || (currentFilter > 0 && (location.getProductMask() & holder.productFilter) != 0)) {
                            ArrayList allItems = holder.allItems;
                            // A location is paired with the item at the same index, so locations
                            // beyond the end of allItems get no item.
                            if (allItems.size() > i) {
                                PopularLocationItem item = (PopularLocationItem) allItems.get(i);
                                int itemFilter = holder.productFilter;
                                synchronized (item) {
                                    AppUtils.runOnUiThread(new ItemFilterRunnable(item, itemFilter));
                                }
                                if (reverse) {
                                    // Reverse order inserts at the front, so the last accepted
                                    // item ends up first.
                                    items.add(0, item);
                                } else {
                                    items.add(item);
                                }
                            }
                            // Only accepted locations reach this check, so the loop stops once 15
                            // items are collected.
                            if (items.size() >= 15) {
                                break;
                            }
                        }
                    }
                } else {
                    List favoriteStations = LocationUtils.getFavoriteStations();
                    if (holder.referencePoint != null) {
                        Collections.sort(favoriteStations, new LocationUtils.DistanceComparator(holder.referencePoint));
                    }
                    for (int i = 0; i < Math.min(15, favoriteStations.size()); i++) {
                        PopularLocationItem stationItem = PopularLocationItem.Factory.create((Location) favoriteStations.get(i), holder.itemContext, holder.itemOptions);
                        synchronized (stationItem) {
                            AppUtils.runOnUiThread(new ItemFilterRunnable(stationItem, 0));
                        }
                        if (reverse) {
                            items.add(0, stationItem);
                        } else {
                            items.add(stationItem);
                        }
                    }
                }
                // Observers are notified once, after the whole list is rebuilt.
                holder.notifyDataSetChanged();
                return;
            default:
                ((ConnectionDetailsScreen) this.target).refresh();
                return;
        }
    }
}
