/*
 * These Robolectric tests cover the main component's session. They check login and logout, the
 * authentication flow, stored auth types that the backend no longer offers, purchase confirmation
 * and dynamic-content listeners. Each backend is installed with feature flags in its JSON config.
 * A local MobileServiceServer built with the test signing key receives the HTTP calls, so the
 * tests can inspect the logout request's path and headers.
 */
package de.rendavia.mticket.session

import de.rendavia.mobileservice.server.MobileServiceServer
import de.rendavia.mticket.LogoutCallback
import de.rendavia.mticket.ShopTestSupport
import de.rendavia.mticket.ShopTestSupport.awaitMain
import de.rendavia.mticket.ShopTestSupport.backend
import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.model.login.Authorization
import de.rendavia.mticket.sharedprefs.DynamicContentRequiredListener
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import android.preference.PreferenceManager
import io.ktor.client.request.get
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileShopSessionTest {
    private val activity = ShopTestSupport.start()
    private val session = MainComponentLocator.getMainComponent(activity).session
    private val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
    /**
     * Each entry is header name, scheme and value; it is expected to go out as Authorization:
     * Bearer t1.
     */
    private val bearer = listOf(Authorization("Authorization", "Bearer", "t1"))

    /**
     * Installs a logout listener and a logout callback, then waits on the main looper until two
     * events have arrived. An error also counts as one event, so a failing logout still ends the
     * wait. The returned order shows whether the callback fired before the listener.
     */
    private fun logout(forced: Boolean): MutableList<String> {
        val events = mutableListOf<String>()
        session.setOnSessionChangedListener(object : OnSessionChangedListener {
            override fun onUserLoggedIn() {}
            override fun onUserLoggedOut() { events.add("listener") }
        })
        session.logout(forced, object : LogoutCallback {
            override fun onLogoutComplete() { events.add("complete") }
            override fun onLogoutError(t: Throwable) { events.add("error") }
        })
        awaitMain { events.size == 2 }
        return events
    }

    @Test
    fun loginThenLogoutAtTheServerDeletesCredentials() {
        // The native login feature is what keeps the login: at a backend without it, the last
        // login test shows that reading the type forces a logout.
        ShopTestSupport.installBackends(activity, backend("a", ",\"featureNativeLogin\":true"))
        MobileServiceServer(ShopTestSupport.SIGNING_KEY).use { server ->
            ShopTestSupport.connect(activity, server)
            val login = mutableListOf<Throwable?>()
            // The callback must run before asyncLogin returns, because login is checked on the
            // next statement.
            session.asyncLogin("anna", bearer, true, object : LoginCallback {
                override fun onLoginSuccess() { login.add(null) }
                override fun onLoginError(throwable: Throwable) { login.add(throwable) }
            })
            // A single null means onLoginSuccess fired and onLoginError did not.
            assertEquals(listOf(null), login)
            assertTrue(session.isRegisteredAndAuthenticated)
            assertEquals("anna", session.username)
            assertEquals(bearer, session.authorization)
            assertTrue(session.isDynamicContentRequired)

            // A logout that is not forced contacts the server. The callback completes before the
            // listener hears of it.
            assertEquals(listOf("complete", "listener"), logout(false))

            // single() shows that the logout was the only request this server received; the login
            // sent none.
            val request = server.requests.single()
            assertEquals("/customer/logout", request.pathAndQuery)
            assertEquals("Bearer t1", request.headers.getFirst("Authorization"))
            assertFalse(session.isAuthenticated)
            assertNull(session.username)
            // -1 is the login time reported when no one is logged in.
            assertEquals(-1L, session.loginTimestamp)
            assertEquals(MobileShopAuthType.NONE, session.authType)
            assertFalse(session.isDynamicContentRequired)
        }
    }

    @Test
    fun authenticatedFlowFollowsLoginAndLogout() {
        ShopTestSupport.installBackends(activity, backend("a", ",\"featureTickeosConnect\":true"))
        val authenticated = mutableListOf<Boolean>()
        // The collector runs on the main looper, which awaitMain pumps. Its first value is false
        // because nobody is logged in yet.
        val collecting = MainScope().launch { session.isAuthenticatedAsFlow.collect { authenticated += it } }
        MobileServiceServer(ShopTestSupport.SIGNING_KEY).use { server ->
            ShopTestSupport.connect(activity, server)
            awaitMain { authenticated == listOf(false) }
            // With the Tickeos Connect feature, storing an access token is enough to authenticate.
            session.setTConnectAccessToken("tok", "anna", "Anna", "Berg")
            awaitMain { authenticated.last() }
            logout(true)
            awaitMain { !authenticated.last() }
        }
        // Cancelling stops the MainScope collector, so it does not outlive the test.
        collecting.cancel()
    }

    @Test
    fun refusedServerLogoutStillDeletesCredentials() {
        ShopTestSupport.installBackends(activity, backend("a", ",\"featureTickeosConnect\":true"))
        MobileServiceServer(ShopTestSupport.SIGNING_KEY).use { server ->
            ShopTestSupport.connect(activity, server)
            session.setTConnectAccessToken("tok", "anna", "Anna", "Berg")
            assertTrue(session.isAuthenticated)
            assertEquals("Berg", session.tconnectLastname)

            // An SSO header stored from an earlier login, and no Authorization: the server answers 401.
            prefs.edit().putString(MobileShopPrefKey.AUTHORIZATION.key, GsonUtils.getGson().toJson(listOf(Authorization("X-EOS-SSO", "SSO", "s1")))).commit()
            // The server refuses this logout with 401, yet the callback reports completion rather
            // than an error, and the listener still runs.
            assertEquals(listOf("complete", "listener"), logout(true))
            assertEquals("SSO s1", server.requests.single().headers.getFirst("X-EOS-SSO"))
            // The stored headers went on the logout alone.
            runBlocking { MainComponentLocator.getMainComponent(activity).httpClient.client.get("subscriptions") }
            assertNull(server.requests.last().headers.getFirst("X-EOS-SSO"))
            assertNull(server.requests.last().headers.getFirst("Authorization"))
            // The access token and username are cleared, even though the server refused the
            // logout.
            assertNull(session.tConnectAccessToken)
            assertNull(session.tconnectUsername)
        }
    }

    @Test
    fun storedLoginThatTheBackendNoLongerOffersCountsAsNone() {
        ShopTestSupport.installBackends(activity, backend("a"))
        // Raw key names are written here so that a stored anonymous login with a username exists
        // before any session call.
        prefs.edit().putString("AUTH_TYPE", "ANONYMOUS").putString("CUSTOMER_USERNAME", "anna").commit()
        assertEquals(MobileShopAuthType.NONE, session.authType)
        assertNull(session.username)

        MobileServiceServer(ShopTestSupport.SIGNING_KEY).use { server ->
            ShopTestSupport.connect(activity, server)
            // This is the blocking login with persistence switched off.
            session.login("anna", bearer, false)
            // No native login at this backend: reading the type forces a logout.
            assertFalse(session.isAuthenticated)
            // The forced logout runs asynchronously, so the test waits until its one server
            // request was made and the stored username key is gone.
            awaitMain { server.requests.size == 1 && !prefs.contains("CUSTOMER_USERNAME") }
        }
    }

    @Test
    fun purchaseConfirmationAndDynamicContent() {
        // A confirmation set with false is removed by revokePurchaseConfirmation(false). One set
        // with true survives it.
        session.setPurchaseConfirmation(false)
        assertTrue(session.hasUserConfirmedPurchase())
        session.revokePurchaseConfirmation(false)
        assertFalse(session.hasUserConfirmedPurchase())
        session.setPurchaseConfirmation(true)
        session.revokePurchaseConfirmation(false)
        assertTrue(session.hasUserConfirmedPurchase())

        val changes = mutableListOf<Boolean>()
        val listener = object : DynamicContentRequiredListener {
            override fun onDynamicContentRequiredChanged(isDynamic: Boolean) { changes.add(isDynamic) }
        }
        // Adding the same listener again returns false and does not register it twice.
        assertTrue(session.addDynamicContentRequiredListener(listener))
        assertFalse(session.addDynamicContentRequiredListener(listener))
        // Repeating true gives no second notification; only changes of value reach the listener.
        session.setIsDynamicContentRequired(true)
        session.setIsDynamicContentRequired(true)
        session.setIsDynamicContentRequired(false)
        assertEquals(listOf(true, false), changes)
    }
}
