/*
 * Runs the reverse-name lookup and the con-group configuration job from MainActivity against a
 * local JourneyPlannerServer. Both lookup URLs are written into PreferenceHolder once the activity
 * is up and before any test runs. The server is built from three named locations and a mutable
 * map, and the configuration test fills that map between calls. Each test drives the suspending
 * functions through runBlocking, then checks what came back or what reached a Java callback.
 */
package app.core

import android.os.Looper
import de.talnolor.data.GeoPoint
import de.talnolor.data.Location
import de.talnolor.utils.JavaResultCallback
import journeyplanner.JourneyPlannerServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The journey-planner jobs from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReverseLookupNameCoroutineTest {
    /**
     * The server is given this map, so writing a key into it during a test changes what the server
     * serves on the next call.
     */
    private val store = mutableMapOf<String, String>()
    private val server = JourneyPlannerServer(listOf(
        Location("Zurich HB", GeoPoint(47_378_000, 8_540_000)),
        Location("Zurich Stadelhofen", GeoPoint(47_366_000, 8_548_000)),
        Location("Bern", GeoPoint(46_949_000, 7_439_000)),
    ), store)
    /**
     * The main looper is idled right after setup so work posted while the activity starts has
     * finished before the server URLs are stored.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
        PreferenceHolder.instance.put("HCI_SERVER_URL", server.url("/hci"))
        PreferenceHolder.instance.put("LEGACY_REVERSE_LOOKUP_URL", server.url("/legacy/reverse"))
    }

    @After
    fun stop() = server.close()

    /**
     * Blocks the test thread until the suspending lookup returns; the radius comes from the
     * caller, and the last argument is always 2.
     */
    private fun lookup(point: GeoPoint, radius: Int) = runBlocking { ReverseLookupNameCoroutine(activity, point, radius, 2) }

    @Test
    fun namesTheNearestLocationOnBothPaths() {
        val nearStadelhofen = GeoPoint(47_367_000, 8_547_000)
        // Each pass flips the preference that picks the HCI or the legacy path, so the same two
        // points are resolved once per path; the path is passed as the assertion message so a
        // failure names it.
        for (useHci in listOf("true", "false")) {
            PreferenceHolder.instance.put("LOCATION_REVERSE_LOOKUP_USE_HCI", useHci)
            assertEquals(useHci, "Zurich Stadelhofen", lookup(nearStadelhofen, 1000))
            // A point far from all three locations must give null on both paths, not the nearest
            // of them.
            assertNull(useHci, lookup(GeoPoint(46_000_000, 7_000_000), 1000))
        }
    }

    @Test
    fun conGroupConfigurationsReachTheJavaCallback() {
        val results = mutableListOf<String>()
        val callback = object : JavaResultCallback<Unit> {
            override fun onSuccess(value: Unit) {
                results += "ok " + ConGroupConfigLoader.instance.configurations
            }

            override fun onError(error: Throwable) {
                results += "error"
            }
        }
        // The first call runs while the store lacks ConGroupConfigLoader.KEY and must reach
        // onError. After the key is written, the second call must reach onSuccess, which reads the
        // loaded configurations. So results must hold exactly the error entry and then the ok
        // entry, in that order.
        runBlocking { EnsureConGroupConfigurationsCoroutine(activity, callback) }
        store[ConGroupConfigLoader.KEY] = """[{"id":"fast"}]"""
        runBlocking { EnsureConGroupConfigurationsCoroutine(activity, callback) }
        assertEquals(listOf("error", """ok [{"id":"fast"}]"""), results)
    }
}
