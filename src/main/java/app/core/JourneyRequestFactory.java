/*
 * Builds HCI requests for three journey queries from one JourneyQueryParams object: journeys
 * within a bounding box, journeys around a location, and journeys matching a search input. Each
 * method checks its required field, copies only the options that are set into a service request,
 * adds journey filters, and passes the result with its service method to the inherited
 * createRequest. The geo-position and ring queries both use JOURNEY_GEO_POS; only the match query
 * uses JOURNEY_MATCH.
 */
package app.core;

import android.text.TextUtils;

import de.talnolor.data.Connection;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Journey;
import de.talnolor.data.Location;
import de.talnolor.data.MyCalendar;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIGeoRing;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterMode;
import de.talnolor.hci.model.HCIJourneyFilterType;
import de.talnolor.hci.model.HCIJourneyTrainPosMode;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_JourneyGeoPos;
import de.talnolor.hci.model.HCIServiceRequest_JourneyMatch;
import de.talnolor.utils.HciInterfaceAuthentication;
import de.talnolor.utils.HciInterfaceClient;
import de.talnolor.utils.HciInterfaceConfiguration;

import java.util.LinkedList;

public final class JourneyRequestFactory extends HciRequestFactory {

    public final JourneyFilterHelper filterHelper;

    public JourneyRequestFactory(String serverUrl, String profileVersion, HciInterfaceAuthentication auth,
               HciInterfaceConfiguration config, HciInterfaceClient client) {
        super(serverUrl, profileVersion, auth, config, client);
        this.filterHelper = new JourneyFilterHelper();
    }

    public final HCIRequest createJourneyGeoPosRequest(JourneyQueryParams options) {
        // The bounding box is the only required option here; without it this fails with
        // IllegalArgumentException before anything is built.
        if (options.boundingBox == null) {
            throw new IllegalArgumentException("bounding box must not be null");
        }

        HCIServiceRequest_JourneyGeoPos geoPos = new HCIServiceRequest_JourneyGeoPos();
        geoPos.setRect(HciConverter.toRect(options.boundingBox));

        MyCalendar calendar = options.time;
        // Time and date are set together from the same calendar, or both left out.
        if (calendar != null) {
            geoPos.setTime(HciConverter.toTime(calendar));
            geoPos.setDate(HciConverter.toDate(calendar));
        }
        // Zero or a negative value leaves the maximum journey count unset.
        if (options.maxJourneys > 0) {
            geoPos.setMaxJny(options.maxJourneys);
        }

        Connection reconContext = options.connection;
        Journey journeyToMatch = options.journey;
        String productFilter = options.getProductFilter();
        String stationName = options.stationFilter;

        // The filter list is attached only when at least one of these four inputs is present; an
        // extra filter alone is not enough, and with none of the four no filter list is set at
        // all.
        if (reconContext != null || journeyToMatch != null
                || !TextUtils.isEmpty(productFilter) || !TextUtils.isEmpty(stationName)) {

            boolean applyProductFilter;
            LinkedList<HCIJourneyFilter> filters = new LinkedList<>();

            // Priority: a journey to match wins over a reconstruction context, which wins over the
            // station name; for example, journey and connection both set give only a JID filter.
            if (journeyToMatch != null) {
                HCIJourneyFilter jnyFilter = new HCIJourneyFilter(HCIJourneyFilterType.JID);
                jnyFilter.setMode(HCIJourneyFilterMode.INC);
                jnyFilter.setValue(journeyToMatch.getHandle().getData());
                filters.add(jnyFilter);
                applyProductFilter = false;
            } else if (reconContext == null) {
                if (!TextUtils.isEmpty(stationName)) {
                    HCIJourneyFilter jnyFilter = new HCIJourneyFilter(HCIJourneyFilterType.STATIONS);
                    jnyFilter.setMode(HCIJourneyFilterMode.INC);
                    jnyFilter.setValue(stationName);
                    filters.add(jnyFilter);
                }
                // Only this branch allows the product filter, and it applies even when no station
                // name was given.
                applyProductFilter = true;
            } else {
                HCIJourneyFilter jnyFilter = new HCIJourneyFilter(HCIJourneyFilterType.CTX_RECON);
                jnyFilter.setMode(HCIJourneyFilterMode.INC);
                jnyFilter.setValue(reconContext.getReconstructionKey());
                filters.add(jnyFilter);
                applyProductFilter = false;
            }

            // Example: a product filter with a non-null connection gives only CTX_RECON, so the
            // product bits are dropped.
            if (applyProductFilter && !TextUtils.isEmpty(productFilter)) {
                HCIJourneyFilter prodFilter = new HCIJourneyFilter(HCIJourneyFilterType.PROD);
                prodFilter.setMode(HCIJourneyFilterMode.BIT);
                prodFilter.setValue(productFilter);
                filters.add(prodFilter);
            }

            // The attribute filter is added in every branch once the list is being built.
            if (!TextUtils.isEmpty(options.extraFilter)) {
                HCIJourneyFilter attrFilter = new HCIJourneyFilter(HCIJourneyFilterType.ATTRJ);
                attrFilter.setMode(HCIJourneyFilterMode.INC);
                attrFilter.setValue(options.extraFilter);
                filters.add(attrFilter);
            }

            geoPos.setJnyFltrL(filters);
        }

        int chunkSize = options.periodSize;
        int overlapStep = options.periodStep;
        // Period size and step are sent only as a pair; either one alone is ignored.
        if (chunkSize > 0 && overlapStep > 0) {
            geoPos.setPerSize(chunkSize);
            geoPos.setPerStep(overlapStep);
        }

        TalnolorDataTypes.ZugPosMode trainPosMode = options.trainPosMode;
        // Maps each listed train position mode one to one; a null mode, or one not listed, leaves
        // the field unset.
        if (trainPosMode == TalnolorDataTypes.ZugPosMode.CALC) {
            geoPos.setTrainPosMode(HCIJourneyTrainPosMode.CALC);
        } else if (trainPosMode == TalnolorDataTypes.ZugPosMode.CALC_REPORT) {
            geoPos.setTrainPosMode(HCIJourneyTrainPosMode.CALC_REPORT);
        } else if (trainPosMode == TalnolorDataTypes.ZugPosMode.CALC_FOR_REPORT) {
            geoPos.setTrainPosMode(HCIJourneyTrainPosMode.CALC_FOR_REPORT);
        } else if (trainPosMode == TalnolorDataTypes.ZugPosMode.CALC_FOR_REPORT_START) {
            geoPos.setTrainPosMode(HCIJourneyTrainPosMode.CALC_FOR_REPORT_START);
        } else if (trainPosMode == TalnolorDataTypes.ZugPosMode.CALC_ONLY) {
            geoPos.setTrainPosMode(HCIJourneyTrainPosMode.CALC_ONLY);
        } else if (trainPosMode == TalnolorDataTypes.ZugPosMode.REPORT_ONLY) {
            geoPos.setTrainPosMode(HCIJourneyTrainPosMode.REPORT_ONLY);
        } else if (trainPosMode == TalnolorDataTypes.ZugPosMode.REPORT_ONLY_WITH_STOPS) {
            geoPos.setTrainPosMode(HCIJourneyTrainPosMode.REPORT_ONLY_WITH_STOPS);
        }

        return createRequest(geoPos, HCIServiceMethod.JOURNEY_GEO_POS);
    }

    public final HCIRequest createRingRequest(JourneyQueryParams options) {
        Location center = options.location;
        if (center == null) {
            throw new IllegalArgumentException("parameter may not be null");
        }

        HCICoord centerCoord = new HCICoord(
                center.requireGeoPoint().getLongitudeE6(),
                center.requireGeoPoint().getLatitudeE6()
        );
        HCIGeoRing ring = new HCIGeoRing(centerCoord, -1);

        // A maxDistance of 0 or less leaves the ring as constructed above.
        if (options.maxDistance > 0) {
            ring.setMaxDist(options.maxDistance);
        }

        HCIServiceRequest_JourneyGeoPos geoPos = new HCIServiceRequest_JourneyGeoPos();
        // Ring queries always ask for at most 15 journeys; options.maxJourneys is not read here.
        geoPos.setMaxJny(15);
        geoPos.setRing(ring);

        return createRequest(geoPos, HCIServiceMethod.JOURNEY_GEO_POS);
    }

    public final HCIRequest createJourneyMatchRequest(JourneyQueryParams options) {
        // The search input is the only required option for a match query.
        if (options.getSearchInput() == null) {
            throw new IllegalArgumentException("parameter may not be null");
        }

        HCIServiceRequest_JourneyMatch match = new HCIServiceRequest_JourneyMatch();
        match.setInput(options.getSearchInput());

        MyCalendar calendar = options.time;
        if (calendar != null) {
            // skipTime and skipDate let a caller send only the date or only the time from the same
            // calendar.
            if (!options.skipTime) {
                match.setTime(HciConverter.toTime(options.time));
            }
            if (!options.skipDate) {
                match.setDate(HciConverter.toDate(options.time));
            }
        }

        // The station number is sent as text, and only when the location has a non-empty name.
        if (options.location != null && !TextUtils.isEmpty(options.location.getName())) {
            match.setExtId(options.location.getStationNumber() + "");
        }

        LinkedList<HCIJourneyFilter> filters = new LinkedList<>();

        // Unlike the geo query, extraFilter becomes a UIC filter here and is added even when
        // empty, since only null is checked.
        if (options.extraFilter != null) {
            HCIJourneyFilter uicFilter = new HCIJourneyFilter(HCIJourneyFilterType.UIC);
            uicFilter.setMode(HCIJourneyFilterMode.INC);
            uicFilter.setValue(options.extraFilter);
            filters.add(uicFilter);
        }

        // The product filter is added whenever it is non-empty; no other filter suppresses it in
        // this query.
        if (options.getProductFilter() != null && options.getProductFilter().length() > 0) {
            HCIJourneyFilter prodFilter = new HCIJourneyFilter(HCIJourneyFilterType.PROD);
            prodFilter.setMode(HCIJourneyFilterMode.BIT);
            prodFilter.setValue(options.getProductFilter());
            filters.add(prodFilter);
        }

        // The list is always set here, possibly empty, whereas the geo query leaves it unset when
        // none of its inputs is present.
        match.setJnyFltrL(filters);
        return createRequest(match, HCIServiceMethod.JOURNEY_MATCH);
    }
}
