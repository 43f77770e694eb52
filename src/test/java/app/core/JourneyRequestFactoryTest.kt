/*
 * Checks the service requests a journey request factory builds from JourneyQueryParams: a
 * bounding-box geo-position request, a ring request around a location, and a match request for
 * text input. Each request holds exactly one service call, and its req is cast to the concrete
 * request type. Journey filters are compared as type/mode/value strings. One factory with fixed
 * endpoint, ids and client data serves all tests, which check which parameters are copied, which
 * are dropped by precedence or when unset, and which missing inputs are rejected.
 */
package app.core

import de.talnolor.data.Connection
import de.talnolor.data.GeoPoint
import de.talnolor.data.Journey
import de.talnolor.data.Location
import de.talnolor.data.MyCalendar
import de.talnolor.data.TalnolorDataTypes.ZugPosMode
import de.talnolor.hci.model.HCIJourneyFilter
import de.talnolor.hci.model.HCIServiceMethod
import de.talnolor.hci.model.HCIServiceRequest_JourneyGeoPos
import de.talnolor.hci.model.HCIServiceRequest_JourneyMatch
import de.talnolor.utils.HciInterfaceAuthentication
import de.talnolor.utils.HciInterfaceClient
import de.talnolor.utils.HciInterfaceConfiguration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JourneyRequestFactoryTest {
    private val factory = JourneyRequestFactory("http://127.0.0.1/hci", "SBB.30", HciInterfaceAuthentication("AID", "a"),
        HciInterfaceConfiguration("1.0", "deu"), HciInterfaceClient("app", "App", "1"))

    /**
     * Flattens each filter to type/mode/value so filter lists compare as plain strings.
     */
    private fun filters(list: List<HCIJourneyFilter>) = list.map { "${it.type}/${it.mode}/${it.value}" }

    /**
     * Builds a geo-position request and returns its single inner request.
     */
    private fun geoPos(params: JourneyQueryParams) = factory.createJourneyGeoPosRequest(params).svcReqL.single().req as HCIServiceRequest_JourneyGeoPos

    /**
     * Two corners whose GeoPoint arguments come out swapped in the request rectangle.
     */
    private fun box() = JourneyQueryParams().apply { boundingBox = arrayOf(GeoPoint(47_000_000, 8_000_000), GeoPoint(48_000_000, 9_000_000)) }

    @Test
    fun geoPosRequestCarriesTheGivenOptions() {
        val params = box().apply {
            time = MyCalendar(Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 5, 7, 8, 9) })
            maxJourneys = 20
            stationFilter = "S1"
            productFilter = "12"
            extraFilter = "A"
            periodSize = 60
            periodStep = 10
            trainPosMode = ZugPosMode.REPORT_ONLY
        }
        val request = factory.createJourneyGeoPosRequest(params)
        assertEquals(HCIServiceMethod.JOURNEY_GEO_POS, request.svcReqL.single().meth)
        assertEquals("SBB.30", request.ext!!.id)
        val geoPos = request.svcReqL.single().req as HCIServiceRequest_JourneyGeoPos
        // Each corner's x is the GeoPoint's second argument and y its first: (47_000_000,
        // 8_000_000) becomes x 8_000_000, y 47_000_000.
        assertEquals(listOf(8_000_000, 47_000_000, 9_000_000, 48_000_000), geoPos.rect!!.let { listOf(it.llCrd.x, it.llCrd.y, it.urCrd.x, it.urCrd.y) })
        // Time is sent as hour, minute and second, and date as year, month and day, each without
        // separators.
        assertEquals(listOf("070809", "20261205"), listOf(geoPos.time, geoPos.date))
        assertEquals(listOf(20, 60, 10), listOf(geoPos.maxJny, geoPos.perSize, geoPos.perStep))
        assertEquals("REPORT_ONLY", geoPos.trainPosMode.toString())
        // Each filter option gets its own filter type: stations included, products as a bit mask,
        // attributes included.
        assertEquals(listOf("STATIONS/INC/S1", "PROD/BIT/12", "ATTRJ/INC/A"), filters(geoPos.jnyFltrL))
    }

    @Test
    fun geoPosRulesBoundingBoxFilterPrecedenceAndUnsetOptions() {
        // Without a bounding box the factory throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { factory.createJourneyGeoPosRequest(JourneyQueryParams()) }

        val byJourney = geoPos(box().apply {
            journey = Journey(Journey.Handle("J1"))
            connection = Connection(reconstructionKey = "R")
            productFilter = "12"
        })
        // A journey handle wins over the connection and drops the product filter.
        assertEquals(listOf("JID/INC/J1"), filters(byJourney.jnyFltrL))
        // Without a journey, the connection's reconstruction key wins and the station filter is
        // dropped.
        assertEquals(listOf("CTX_RECON/INC/R"), filters(geoPos(box().apply { connection = Connection(reconstructionKey = "R"); stationFilter = "S" }).jnyFltrL))
        // An extra filter on its own yields no filter here.
        assertEquals(listOf<String>(), filters(geoPos(box().apply { extraFilter = "A" }).jnyFltrL))

        // maxJourneys 0 leaves maxJny unset, and periodSize without periodStep sends neither
        // period value; time and position mode stay null when not given.
        val bare = geoPos(box().apply { periodSize = 60; maxJourneys = 0 })
        assertEquals(listOf(null, null, null, null, null), listOf(bare.time, bare.maxJny, bare.perSize, bare.perStep, bare.trainPosMode))
    }

    @Test
    fun ringRequestNeedsALocationAndCapsJourneys() {
        // A ring request without a location is rejected.
        assertThrows(IllegalArgumentException::class.java) { factory.createRingRequest(JourneyQueryParams()) }
        val params = JourneyQueryParams().apply { location = Location("L", GeoPoint(47_100_000, 8_200_000)); maxDistance = 500 }
        val geoPos = factory.createRingRequest(params).svcReqL.single().req as HCIServiceRequest_JourneyGeoPos
        // The ring centres on the location with x and y swapped from GeoPoint order, uses
        // maxDistance as radius, and caps journeys at 15 when none are set.
        assertEquals(listOf(8_200_000, 47_100_000, 500, 15), geoPos.ring!!.let { listOf(it.cCrd.x, it.cCrd.y, it.maxDist, geoPos.maxJny) })
        // A zero distance is sent as -1.
        params.maxDistance = 0
        assertEquals(-1, (factory.createRingRequest(params).svcReqL.single().req as HCIServiceRequest_JourneyGeoPos).ring!!.maxDist)
    }

    @Test
    fun matchRequestFiltersAndSkippedParts() {
        // A match request without searchInput is rejected.
        assertThrows(IllegalArgumentException::class.java) { factory.createJourneyMatchRequest(JourneyQueryParams()) }
        val params = JourneyQueryParams().apply {
            searchInput = "IC 5"
            time = MyCalendar()
            // skipTime drops the time but keeps the date, still an eight-character string.
            skipTime = true
            extraFilter = ""
            productFilter = "4"
            location = Location("Bern", stationNumber = 8507000)
        }
        val request = factory.createJourneyMatchRequest(params)
        assertEquals(HCIServiceMethod.JOURNEY_MATCH, request.svcReqL.single().meth)
        val match = request.svcReqL.single().req as HCIServiceRequest_JourneyMatch
        // The location's station number is sent as extId in string form.
        assertEquals(listOf("IC 5", null, "8507000"), listOf(match.input, match.time, match.extId))
        assertEquals(8, match.date!!.length)
        // The filter order is UIC first, then products; the UIC value is empty here.
        assertEquals(listOf("UIC/INC/", "PROD/BIT/4"), filters(match.jnyFltrL))

        val plain = factory.createJourneyMatchRequest(JourneyQueryParams().apply { searchInput = "IC" }).svcReqL.single().req as HCIServiceRequest_JourneyMatch
        // With only a search input no filters are sent and extId stays null.
        assertEquals(listOf<String>(), filters(plain.jnyFltrL))
        assertNull(plain.extId)
    }
}
