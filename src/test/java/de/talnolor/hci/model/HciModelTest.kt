/*
 * These plain JVM tests check the HCI model's kotlinx.serialization through the shared hciJson
 * instance. Each service frame pairs a meth value with a payload whose class depends on that
 * value. Request and result frames must decode back to the same payload classes and re-encode to
 * identical text. Properties that hold defaults, or values the format treats as absent, must be
 * left out of the JSON.
 */
package de.talnolor.hci.model

import app.core.hciJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HciModelTest {
    /**
     * Auth, client, language and version are fixed, so only the frames differ between requests.
     */
    private fun request(vararg frames: HCIServiceRequestFrame) =
        HCIRequest(HCIAuth("AID", "a1"), HCIClient("app"), "deu", HCIVersion("1.0"), frames.toList())

    @Test
    fun requestFramesRoundTripWithTheirMethodAndRequest() {
        // Coordinates are integers, written as x 8540000 and y 47370000 in the expected JSON.
        val center = HCILocation(name = "Center", crd = HCICoord(8_540_000, 47_370_000))
        val original = request(
            HCIServiceRequestFrame(HCIServiceMethod.HIM_SEARCH, HCIServiceRequest_HimSearch(maxNum = 5, stLoc = center)),
            HCIServiceRequestFrame(HCIServiceMethod.LINE_DETAILS, HCIServiceRequest_LineDetails(listOf(HCIJourneyFilter(HCIJourneyFilterType.PROD, HCIJourneyFilterMode.BIT, "7")), "20261215")),
            HCIServiceRequestFrame(HCIServiceMethod.LOC_MATCH, HCIServiceRequest_LocMatch(HCILocationInput(), getProducts = false)),
            HCIServiceRequestFrame(HCIServiceMethod.MULTI_STATION_BOARD, HCIServiceRequest_MultiStationBoard(stbInputL = listOf(HCIMultiStationBoardInput(center, offsetTime = 5)))),
            HCIServiceRequestFrame(HCIServiceMethod.NEARBY_STATION_BOARD, HCIServiceRequest_NearbyStationBoard(center, maxLoc = 3)),
            HCIServiceRequestFrame(HCIServiceMethod.SHARE_TRIP, HCIServiceRequest_ShareTrip("ctx", modes = listOf())),
            HCIServiceRequestFrame(HCIServiceMethod.SHARE_TRIP_SEARCH, HCIServiceRequest_ShareTripSearch(depLoc = center, modes = listOf(), date = "20261215")),
            HCIServiceRequestFrame(HCIServiceMethod.DATA_STORE_LOAD, HCIServiceRequest_DataStoreLoad("k")),
            HCIServiceRequestFrame(HCIServiceMethod.FEEDBACK_MAIL, HCIServiceRequest_FeedbackMail()),
        )
        val json = hciJson.encodeToString(HCIRequest.serializer(), original)
        // The JSON is the failure message, so a mismatch shows the whole text. A frame is written
        // as the meth name plus a req object holding only the fields set: centerLoc and maxLoc,
        // with crd placed before name.
        assertTrue(json, json.contains("""{"meth":"NearbyStationBoard","req":{"centerLoc":{"crd":{"x":8540000,"y":47370000},"name":"Center"},"maxLoc":3}}"""))

        val decoded = hciJson.decodeFromString(HCIRequest.serializer(), json)
        // Comparing meth and payload class pairs checks that decoding chose the right request
        // class for each of the nine methods.
        assertEquals(original.svcReqL.map { it.meth to it.req.javaClass }, decoded.svcReqL.map { it.meth to it.req.javaClass })
        assertEquals(5, (decoded.svcReqL[0].req as HCIServiceRequest_HimSearch).maxNum)
        // Identical text on re-encoding shows that no field was lost or added in the round trip.
        assertEquals(json, hciJson.encodeToString(HCIRequest.serializer(), decoded))
    }

    @Test
    fun resultFramesRoundTripAndMissingErrorReadsAsOk() {
        val original = HCIResult(HCIVersion("1.0"), svcResL = listOf(
            HCIServiceResultFrame(HCIServiceMethod.LOC_GEO_POS, HCIServiceResult_LocGeoPos(listOf(HCILocation(name = "A", type = HCILocationType.U)))),
            HCIServiceResultFrame(HCIServiceMethod.DATA_STORE_LOAD, HCIServiceResult_DataStoreLoad("data")),
        ))
        val json = hciJson.encodeToString(HCIResult.serializer(), original)
        val decoded = hciJson.decodeFromString(HCIResult.serializer(), json)
        assertEquals("A", (decoded.svcResL[0].res as HCIServiceResult_LocGeoPos).locL[0].name)
        assertEquals("data", (decoded.svcResL[1].res as HCIServiceResult_DataStoreLoad).data)
        assertEquals(json, hciJson.encodeToString(HCIResult.serializer(), decoded))

        // A result frame that has only meth decodes with err as OK and res as null.
        val bare = hciJson.decodeFromString(HCIResult.serializer(), """{"ver":"1.0","svcResL":[{"meth":"LocGeoPos"}]}""")
        assertEquals(HCICoreError.OK, bare.svcResL[0].err)
        assertNull(bare.svcResL[0].res)
    }

    @Test
    fun delegatesReadAndWriteTheirBackingFields() {
        val section = HCIConSection()
        section.resState = HCIReservationState.U
        section.isChangeRequired = false
        // resState set to U is left out, while isChangeRequired set to false is written.
        assertEquals("""{"isChangeRequired":false}""", hciJson.encodeToString(HCIConSection.serializer(), section))

        val match = HCIServiceRequest_LocMatch(HCILocationInput())
        match.cntry = "CH"
        assertEquals("""{"input":{},"cntry":"CH"}""", hciJson.encodeToString(HCIServiceRequest_LocMatch.serializer(), match))
        // dts reads as GS without being set, and it did not appear in the encoded text above.
        assertEquals(HCILocMatchDataSource.GS, match.dts)

        val info = hciJson.decodeFromString(HCIHimMessageExternalInfo.serializer(), """{"extId":"e1"}""")
        assertEquals("e1", info.extId)

        val location = HCILocation()
        // poolId reads this value while unset and encodes to an empty object. Once set to P, it is
        // written.
        assertEquals("NOKIA.1", location.poolId)
        assertEquals("{}", hciJson.encodeToString(HCILocation.serializer(), location))
        location.poolId = "P"
        assertEquals("""{"poolId":"P"}""", hciJson.encodeToString(HCILocation.serializer(), location))

        val search = HCIServiceRequest_HimSearch()
        search.extInfoSelectL = listOf(HCIHimMessageExternalInfoSelector().apply { extId = "x" })
        // The selector's extId, set through a property, appears in the nested list, and every
        // unset field of the search is left out.
        assertEquals("""{"extInfoSelectL":[{"extId":"x"}]}""", hciJson.encodeToString(HCIServiceRequest_HimSearch.serializer(), search))
    }
}
