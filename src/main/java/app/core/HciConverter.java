/*
 * Static helpers that turn the app's points, bounding boxes and calendars into HCI coordinates,
 * rectangles, and HHMMSS and YYYYMMDD strings.
 */
package app.core;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.MyCalendar;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIGeoRect;

import java.util.Calendar;
import java.util.Locale;

/** Converts the app's values into the forms of the HCI interface. */
public final class HciConverter {
    /**
     * Private so no instance is made; only the static methods are used.
     */
    private HciConverter() {
    }

    public static HCICoord toCoord(GeoPoint point) {
        // HCICoord takes longitude before latitude, and both in the point's E6 form.
        return new HCICoord(point.getLongitudeE6(), point.getLatitudeE6());
    }

    /** The rectangle of a bounding box given as its lower left and upper right corners. */
    public static HCIGeoRect toRect(GeoPoint[] boundingBox) {
        // Reads only the first two entries; an array shorter than two throws
        // ArrayIndexOutOfBoundsException.
        return new HCIGeoRect(toCoord(boundingBox[0]), toCoord(boundingBox[1]));
    }

    /** The time as HHMMSS. */
    public static String toTime(MyCalendar calendar) {
        Calendar c = calendar.getCalendar();
        // Locale.ROOT keeps ASCII digits whatever the device locale; 9:05:03 gives 090503.
        return String.format(Locale.ROOT, "%02d%02d%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    /** The date as YYYYMMDD. */
    public static String toDate(MyCalendar calendar) {
        Calendar c = calendar.getCalendar();
        // Calendar.MONTH is 0 for January, hence the +1 so that January prints as 01.
        return String.format(Locale.ROOT, "%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
