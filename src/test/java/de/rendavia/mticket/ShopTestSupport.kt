/*
 * Shared helpers for the Robolectric tests: start the main activity, run its main looper, and
 * bring the program into a prepared state. installBackends fills BackendManager's static registry
 * by reflection, then lets initBackends pick the active backend. connect points the injected HTTP
 * client at a MobileServiceServer. Both read the activity's component, so tests call start first.
 */
package de.rendavia.mticket

import android.os.Looper
import app.core.MainActivity
import app.core.ServiceConfiguration
import com.google.gson.Gson
import de.rendavia.mobileservice.server.MobileServiceServer
import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.backend.structure.Backend
import de.rendavia.mticket.backend.structure.Backends
import de.rendavia.mticket.di.product.MainComponentLocator
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the program and hands it what the tests need from behind the licence check. */
object ShopTestSupport {
    /**
     * Tests build their MobileServiceServer with this same key, so the client and the server sign
     * with one key.
     */
    const val SIGNING_KEY = "test-signing-key"

    /**
     * setup drives the activity through creation until it is visible, and idling then runs what
     * the launch posted.
     */
    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds, as work on other threads posts back. */
    fun awaitMain(condition: () -> Boolean) {
        // Ten-second deadline; past it, check throws IllegalStateException with "timed out"
        // instead of looping forever.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Maps the backends' JSON as loadBackends does after decrypting the licences file, and hands
     * them to BackendManager's own setBackends, in a fresh registry; then loads the active one.
     */
    fun installBackends(activity: MainActivity, vararg backends: String): List<Backend> {
        // The objects are wrapped into {"backends":[...]} so Gson yields a Backends; with no
        // arguments the list is empty.
        val list = Gson().fromJson("{\"backends\":[${backends.joinToString(",")}]}", Backends::class.java).backendList
        fun field(name: String) = BackendManager::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("sBackends").get(null) as MutableMap<*, *>).clear()
        field("sDefaultBackendKey").set(null, null)
        field("activeBackend").set(null, null)
        BackendManager::class.java.getDeclaredMethod("setBackends", List::class.java).apply { isAccessible = true }.invoke(null, list)
        field("sBackendsLoaded").set(null, true)
        BackendManager.initBackends(activity)
        return list
    }

    /**
     * extra goes in after displayName and must start with a comma: backend("b",
     * ",\"isDefault\":true") gives {"key":"b","displayName":"Backend b","isDefault":true}.
     */
    fun backend(key: String, extra: String = "") = "{\"key\":\"$key\",\"displayName\":\"Backend $key\"$extra}"

    /** Points the program's HTTP client at the replacement server. */
    fun connect(activity: MainActivity, server: MobileServiceServer) =
        MainComponentLocator.getMainComponent(activity).httpClient
            .updateConfiguration(ServiceConfiguration("http", "127.0.0.1", server.port, SIGNING_KEY))
}
