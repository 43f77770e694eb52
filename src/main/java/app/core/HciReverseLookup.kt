/*
 * Builds a LOC_GEO_POS request for a ring of radius around point and sends it as a blocking
 * network call on the calling thread. It returns the name of the first location in the answer.
 */
package app.core

import android.content.Context
import de.talnolor.data.GeoPoint
import de.talnolor.hci.model.HCIGeoRing
import de.talnolor.hci.model.HCIServiceMethod
import de.talnolor.hci.model.HCIServiceRequest_LocGeoPos
import de.talnolor.hci.model.HCIServiceResult_LocGeoPos

/**
 * The name of the location nearest to point within radius meters, asked from the HCI server; option caps the
 * number of locations the server looks at. Null when there is none.
 */
class HciReverseLookup(private val radius: Int, private val context: Context, private val point: GeoPoint, private val option: Int?) {
    operator fun invoke(): String? {
        val factory = hciRequestFactory(context)
        val request = HCIServiceRequest_LocGeoPos(HCIGeoRing(HciConverter.toCoord(point), radius), option)
        // Reads only the first service result, and an empty result list gives null; an IOException
        // from send is passed on to the caller.
        val result = factory.send(factory.createRequest(request, HCIServiceMethod.LOC_GEO_POS)).svcResL.firstOrNull()?.res
        // A result of another type, or an empty location list, also gives null.
        return (result as? HCIServiceResult_LocGeoPos)?.locL?.firstOrNull()?.name
    }
}
