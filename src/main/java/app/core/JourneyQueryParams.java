/*
 * A mutable holder for a journey search, filled by the caller and read by the code that builds the
 * requests. Most values are public fields, while the product filter and the search input go
 * through a getter and a setter. A field that is never set keeps its Java default: null, false or
 * 0.
 */
package app.core;

import de.talnolor.data.Connection;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Journey;
import de.talnolor.data.Location;
import de.talnolor.data.MyCalendar;
import de.talnolor.data.TalnolorDataTypes;

/** What a journey search asks for; each value is optional unless the request that uses it says otherwise. */
public final class JourneyQueryParams {
    /** Lower left and upper right corner. */
    public GeoPoint[] boundingBox;
    public MyCalendar time;
    public boolean skipTime;
    public boolean skipDate;
    public int maxJourneys;
    public Connection connection;
    public Journey journey;
    public String stationFilter;
    public String extraFilter;
    public int periodSize;
    public int periodStep;
    public TalnolorDataTypes.ZugPosMode trainPosMode;
    public Location location;
    public int maxDistance;
    private String productFilter;
    private String searchInput;

    /**
     * A plain accessor; the value is neither checked nor changed.
     */
    public String getProductFilter() {
        return productFilter;
    }

    public void setProductFilter(String productFilter) {
        this.productFilter = productFilter;
    }

    public String getSearchInput() {
        return searchInput;
    }

    public void setSearchInput(String searchInput) {
        this.searchInput = searchInput;
    }
}
