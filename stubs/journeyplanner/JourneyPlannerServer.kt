/* STAND-IN for the journey-planner (HCI) server, which is not available: a JDK HTTP server on 127.0.0.1 (free port)
 * that answers from the locations and data-store entries it is given:
 * POST /hci: LocGeoPos (the locations within the ring, nearest first, at most maxLoc) and DataStoreLoad (the entry
 * stored under the key); GET /legacy/reverse?lat=&lon=&radius=&max=: the nearest location's name as plain text.
 */
package journeyplanner

import app.core.hciJson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import de.talnolor.data.GeoPoint
import de.talnolor.data.Location
import de.talnolor.hci.model.HCICoord
import de.talnolor.hci.model.HCILocation
import de.talnolor.hci.model.HCIRequest
import de.talnolor.hci.model.HCIResult
import de.talnolor.hci.model.HCIServiceMethod
import de.talnolor.hci.model.HCIServiceRequest_DataStoreLoad
import de.talnolor.hci.model.HCIServiceRequest_LocGeoPos
import de.talnolor.hci.model.HCIServiceResultFrame
import de.talnolor.hci.model.HCIServiceResult_DataStoreLoad
import de.talnolor.hci.model.HCIServiceResult_LocGeoPos
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class JourneyPlannerServer(private val locations: List<Location>, private val store: Map<String, String>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/hci") { answer(it) { body -> answerHci(body) } }
        server.createContext("/legacy/reverse") { exchange ->
            answer(exchange) {
                val query = exchange.requestURI.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
                val center = GeoPoint(query.getValue("lat").toInt(), query.getValue("lon").toInt())
                nearest(center, query.getValue("radius").toInt(), query["max"]?.toInt()).firstOrNull()?.name ?: ""
            }
        }
        server.start()
    }

    /** The address of a path on this server, e.g. url("/hci"). */
    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun answerHci(body: String): String {
        val request = hciJson.decodeFromString(HCIRequest.serializer(), body)
        val frames = request.svcReqL.map { frame ->
            when (val req = frame.req) {
                is HCIServiceRequest_LocGeoPos -> HCIServiceResultFrame(frame.meth, HCIServiceResult_LocGeoPos(
                    nearest(GeoPoint(req.ring.cCrd.y, req.ring.cCrd.x), req.ring.maxDist, req.maxLoc).map { location ->
                        HCILocation(name = location.name, crd = location.geoPoint?.let { HCICoord(it.longitudeE6, it.latitudeE6) })
                    }))
                is HCIServiceRequest_DataStoreLoad -> HCIServiceResultFrame(HCIServiceMethod.DATA_STORE_LOAD,
                    HCIServiceResult_DataStoreLoad(store[req.key]))
                else -> throw IllegalArgumentException("no answer for ${frame.meth}")
            }
        }
        return hciJson.encodeToString(HCIResult.serializer(), HCIResult(request.ver, svcResL = frames, id = request.id))
    }

    /** The locations within radius meters (any distance when radius < 0), nearest first, at most max of them. */
    private fun nearest(center: GeoPoint, radius: Int, max: Int?): List<Location> = locations
        .filter { it.geoPoint != null }
        .map { it to distance(center, it.requireGeoPoint()) }
        .filter { radius < 0 || it.second <= radius }
        .sortedBy { it.second }
        .map { it.first }
        .take(max ?: Int.MAX_VALUE)

    private fun answer(exchange: HttpExchange, reply: (String) -> String) {
        val (status, text) = try {
            200 to reply(exchange.requestBody.reader().readText())
        } catch (e: RuntimeException) {
            400 to e.toString()
        }
        val bytes = text.toByteArray()
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)

    companion object {
        /** Great-circle distance in meters. */
        fun distance(a: GeoPoint, b: GeoPoint): Double {
            fun rad(e6: Int) = Math.toRadians(e6 / 1e6)
            val h = sin((rad(b.latitudeE6) - rad(a.latitudeE6)) / 2).pow(2) +
                cos(rad(a.latitudeE6)) * cos(rad(b.latitudeE6)) * sin((rad(b.longitudeE6) - rad(a.longitudeE6)) / 2).pow(2)
            return 2 * 6_371_000 * asin(sqrt(h))
        }
    }
}
