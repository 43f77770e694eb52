/*
 * Keeps a process-wide list of favourites behind the class lock and hands out copies, so callers
 * never hold the stored list itself. Also sorts locations by distance from a reference point.
 */
package de.talnolor.utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

public final class LocationUtils {
    private static final List<Location> favoriteStations = new ArrayList<>();

    private LocationUtils() {
    }

    /** A copy of the favourite stations, in the order they were stored. */
    public static synchronized List<Location> getFavoriteStations() {
        return new ArrayList<>(favoriteStations);
    }

    public static synchronized void setFavoriteStations(List<Location> stations) {
        // Clearing and then adding happens in one locked step. A null stations list throws after
        // the clear and leaves the favourites empty.
        favoriteStations.clear();
        favoriteStations.addAll(stations);
    }

    /** Orders locations by their distance from a point; locations without a point come last. */
    public static final class DistanceComparator implements Comparator<Location> {
        private final GeoPoint reference;

        public DistanceComparator(GeoPoint reference) {
            this.reference = reference;
        }

        @Override
        public int compare(Location a, Location b) {
            return Double.compare(distance(a.getGeoPoint()), distance(b.getGeoPoint()));
        }

        private double distance(GeoPoint point) {
            if (point == null) {
                return Double.MAX_VALUE;
            }
            // Longitude differences shrink with latitude, so dx is scaled by the cosine of the
            // mean latitude, converted from millionths of a degree to radians. At 60 degrees the
            // cosine is 0.5, which halves dx.
            double lat = Math.toRadians((point.getLatitudeE6() + reference.getLatitudeE6()) / 2e6);
            double dx = (point.getLongitudeE6() - reference.getLongitudeE6()) * Math.cos(lat);
            double dy = point.getLatitudeE6() - reference.getLatitudeE6();
            // Returns the squared distance in millionths of a degree. The square root is skipped
            // because only the order matters to compare.
            return dx * dx + dy * dy;
        }
    }
}
