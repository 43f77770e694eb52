/*
 * Keeps the shop login session in shared preferences: auth type, credentials, login timestamp,
 * purchase confirmation and the dynamic-content flag. Every read of the auth type goes through
 * convertAuthType, which checks it against the active backend and can start a forced logout or
 * wipe credentials when the backend no longer supports it. Logins store their data through
 * innerLogin and then tell XiXoAccessor. Logout first asks XiXoAccessor to prepare, then calls the
 * server on the IO dispatcher, deletes credentials and reports back on the main dispatcher. The
 * flows mirror the synchronous getters by watching the same preference keys.
 */
package de.rendavia.mticket.session

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.reflect.TypeToken
import de.rendavia.mticket.LogoutCallback
import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.backend.structure.Backend
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepository
import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.model.login.Authorization
import de.rendavia.mticket.session.MobileShopAuthType.AUTHORIZATION
import de.rendavia.mticket.session.MobileShopAuthType.NONE
import de.rendavia.mticket.session.MobileShopAuthType.TCONNECT
import de.rendavia.mticket.sharedprefs.DynamicContentRequiredListener
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper
import de.rendavia.mticket.shortcut.ApplicationShortcutHandler
import de.rendavia.mticket.tracking.Tracking
import de.rendavia.mticket.utils.CoDispatchers
import de.rendavia.mticket.xixo.XiXoAccessor
import de.rendavia.mticket.xixo.XiXoCallback
import de.tickeos.mobile.android.R
import app.core.LogoutService
import app.core.TimeProvider
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.util.concurrent.CopyOnWriteArraySet

/**
 * LogoutService and LogoutHelper are injected lazily and resolved only inside
 * executeLogoutRequest, so building a session does not create them.
 */
class MobileShopSession(
    private val context: Context,
    private val sharedPreferences: SharedPrefsWrapper,
    private val logoutHandler: Lazy<LogoutService>,
    private val logoutHelper: Lazy<LogoutHelper>,
    private val timeProvider: TimeProvider,
    private val coDispatchers: CoDispatchers,
    private val quickCheckoutPaymentRepository: QuickCheckoutPaymentRepository,
) {


    // ------------------------------------------------------------------------
    // Attributes
    // ------------------------------------------------------------------------


    val authTypeAsFlow: Flow<MobileShopAuthType> =
        sharedPreferences.stringPreferenceAsFlow(
            MobileShopPrefKey.AUTH_TYPE,
            null
        ).map {
            // Each emitted value goes through convertAuthType, so collecting this flow can itself
            // trigger a forced logout or a credential wipe. A missing preference arrives as null
            // and becomes NONE.
            convertAuthType(it)
        }

    /**
     * transformLatest cancels the inner flow whenever the auth type changes. TCONNECT then follows
     * whether a token is stored, AUTHORIZATION follows whether the list is non-empty, and every
     * other type emits false once.
     */
    val isAuthenticatedAsFlow: Flow<Boolean> =
        authTypeAsFlow.transformLatest { authType ->
            when (authType) {
                TCONNECT -> emitAll(tConnectAccessTokenFlow.map { it != null })
                AUTHORIZATION -> emitAll(authorizationsFlow.map { it.isNotEmpty() })
                else -> emit(false)
            }
        }

    /**
     * A missing preference defaults to "[]", which parses to an empty list. Any parse failure, or
     * a null result rejected by !!, also yields an empty list. For example, a stored "null" makes
     * fromJson return null, !! throws, and the flow emits listOf().
     */
    internal val authorizationsFlow =
        sharedPreferences.stringPreferenceAsFlow(MobileShopPrefKey.AUTHORIZATION, "[]")
            .map { value ->
                runCatching {
                    val type = object : TypeToken<ArrayList<Authorization>>() {}.type

                    GsonUtils.getGson().fromJson<List<Authorization>>(value, type)!!
                }.getOrDefault(listOf())
            }

    /**
     * Emits null while the token key is absent, which isAuthenticatedAsFlow maps to false.
     */
    internal val tConnectAccessTokenFlow = sharedPreferences.stringPreferenceAsFlow(
        MobileShopPrefKey.TCONNECT_ACCESS_TOKEN,
        null
    )

    /**
     * In-memory cache of the confirmation flag. Null means not yet read from preferences;
     * hasUserConfirmedPurchase fills it and revokePurchaseConfirmation resets it.
     */
    private var sConfirmedPurchase: Boolean? = null

    /**
     * CopyOnWriteArraySet lets listeners be added while setIsDynamicContentRequired iterates, and
     * it ignores a listener that is already registered.
     */
    private val sDynamicContentRequiredListener: MutableSet<DynamicContentRequiredListener> =
        CopyOnWriteArraySet()

    /**
     * Holds a single listener; each call to setOnSessionChangedListener replaces the previous one,
     * and null disables notifications.
     */
    private var sOnSessionChangedListener: OnSessionChangedListener? = null

    private fun callOnSessionChangedListenersOnUserLoggedIn() {
        sOnSessionChangedListener?.onUserLoggedIn()
    }

    internal fun callOnSessionChangedListenersOnUserLoggedOut() {
        sOnSessionChangedListener?.onUserLoggedOut()
    }

    /**
     * Maps the stored auth string to a type and enforces the backend rules as a side effect, so
     * both the getter and the flow can change stored state.
     */
    internal fun convertAuthType(authString: String?): MobileShopAuthType {
        if (authString == null) {
            return NONE
        }
        val activeBackend = BackendManager.getActiveBackend()
        var type = MobileShopAuthType.fromName(authString)

        //first check if auth type still matches
        if (hasLoginTypeChanged(type, activeBackend)) {
            // The forced logout runs asynchronously; NONE is returned at once while the server
            // call and the credential deletion finish in the background.
            logout(true, LoggingLogoutCallback())
            type = NONE
        } else if (authString == LEGACY_TYPE_ANONYMOUS && !activeBackend.hasFeatureAnonymousPurchase()) {

            //the legacy ANONYMOUS type is dropped if the backend no longer supports anonymous purchase
            deleteCredentials()
            // Unlike the branch above, this clears credentials synchronously, with no server call
            // and no logout callback.
            type = NONE
        }
        return type
    }

    /**
     * Removes all types of user credentials from shared preferences.
     */
    private fun deleteCredentials() {
        // Writing NONE first makes authTypeAsFlow, and through it isAuthenticatedAsFlow, switch to
        // unauthenticated before the other keys are removed.
        this.saveAuthType(NONE)
        sharedPreferences.removePreference(MobileShopPrefKey.TCONNECT_ACCESS_TOKEN)
        sharedPreferences.removePreference(MobileShopPrefKey.TCONNECT_USERNAME)
        sharedPreferences.removePreference(MobileShopPrefKey.TCONNECT_FIRST_NAME)
        sharedPreferences.removePreference(MobileShopPrefKey.TCONNECT_LAST_NAME)
        sharedPreferences.removePreference(MobileShopPrefKey.CUSTOMER_PASSWORD)
        sharedPreferences.removePreference(MobileShopPrefKey.AUTHORIZATION)
        sharedPreferences.removePreference(MobileShopPrefKey.LAST_TICKET_SYNC)
        sharedPreferences.removePreference(MobileShopPrefKey.CUSTOMER_LOGIN_TIMESTAMP)
        sharedPreferences.removePreference(
            MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA
        )
        sharedPreferences.removePreference(MobileShopPrefKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL)
        sharedPreferences.removePreference(MobileShopPrefKey.SHOW_VALIDITY_HINT)
        sharedPreferences.removePreference(MobileShopPrefKey.CUSTOMER_USERNAME)
        // graceful = true also removes the persisted confirmation, not just the cached value.
        revokePurchaseConfirmation(true)
        ApplicationShortcutHandler.removeTicketShortcut(context)
        quickCheckoutPaymentRepository.deleteLocalDefaultPaymentId()
        // Listeners hear of this only if the stored flag was true before.
        setIsDynamicContentRequired(false)
    }

    /**
     * Logs out at the server; the local logout helper runs on a 200 response or after any error.
     * Credentials are always deleted afterwards and the callback is invoked on the main dispatcher.
     */
    private fun executeLogoutRequest(callback: LogoutCallback) {

        // Each call launches in a new scope on the IO dispatcher, so the network request never
        // runs on the caller's thread.
        CoroutineScope(coDispatchers.io).launch {
            try {
                val response = logoutHandler.get().logout()
                // A non-200 response skips the local logout helper, but the credentials below are
                // still deleted.
                if (response.code == HttpURLConnection.HTTP_OK) {
                    logoutHelper.get().executeLogout()
                }
            } catch (e: Throwable) {
                LogCat.stackTrace(TAG, e)
                logoutHelper.get().executeLogout()
            }

            // Runs after success, a non-200 response or an exception alike, so the local session
            // always ends.
            deleteCredentials()
            XiXoAccessor.notifyAuthenticationChanged()

            // The callback runs before the session listener, both on the main dispatcher.
            withContext(coDispatchers.main) {
                callback.onLogoutComplete()
                callOnSessionChangedListenersOnUserLoggedOut()
            }
        }
    }

    /**
     * True when the stored type depends on a backend feature the active backend lacks. For
     * example, AUTHORIZATION on a backend without native login gives true; NONE always gives
     * false.
     */
    private fun hasLoginTypeChanged(authType: MobileShopAuthType, backend: Backend): Boolean {
        return authType == AUTHORIZATION && !backend.hasFeatureNativeLogin()
                || authType == TCONNECT && !backend.hasFeatureTickeosConnect()
    }

    /**
     * isDynamicContentRequired is stored, and its listeners hear of a change.
     */
    private fun innerLogin(
        username: String,
        authorization: List<Authorization>,
        isDynamicContentRequired: Boolean,
    ) {
        // The auth type is written before the authorizations. isAuthenticatedAsFlow therefore
        // switches to authorizationsFlow and may briefly emit from the old list before the new one
        // is saved.
        this.saveAuthType(AUTHORIZATION)
        this.saveUsername(username)
        this.saveAuthorization(authorization)
        this.saveLoginTimestamp()
        setIsDynamicContentRequired(isDynamicContentRequired)
        callOnSessionChangedListenersOnUserLoggedIn()
    }

    /**
     * Synchronous twin of authorizationsFlow, with the same fallback: a missing key, bad JSON or a
     * null result yields an empty list.
     */
    private fun loadAuthorization(): List<Authorization> {
        return runCatching {
            val json: String =
                sharedPreferences.getStringPreference(MobileShopPrefKey.AUTHORIZATION, "[]")
            val type = object : TypeToken<ArrayList<Authorization?>?>() {}.type

            GsonUtils.getGson().fromJson<List<Authorization>>(
                json, type
            )!!

        }.getOrDefault(listOf())
    }

    /**
     * Stored with toString so that convertAuthType can read it back through
     * MobileShopAuthType.fromName.
     */
    private fun saveAuthType(type: MobileShopAuthType) {
        sharedPreferences.putStringPreference(MobileShopPrefKey.AUTH_TYPE, type.toString())
    }

    private fun saveAuthorization(list: List<Authorization>) {
        // Serialized as a JSON array, the format that loadAuthorization and authorizationsFlow
        // parse.
        val authorization: String = GsonUtils.getGson().toJson(list)

        sharedPreferences.putStringPreference(MobileShopPrefKey.AUTHORIZATION, authorization)
    }

    private fun saveLoginTimestamp() {
        // Stored in epoch milliseconds and read back by loginTimestamp.
        sharedPreferences.putLongPreference(
            MobileShopPrefKey.CUSTOMER_LOGIN_TIMESTAMP,
            timeProvider.now().toEpochMilli()
        )
    }

    /**
     * Returns false when the same listener is already registered.
     */
    fun addDynamicContentRequiredListener(listener: DynamicContentRequiredListener): Boolean {
        return sDynamicContentRequiredListener.add(listener)
    }

    fun asyncLogin(
        username: String,
        authorization: List<Authorization>,
        isDynamicContentRequired: Boolean,
        loginCallback: LoginCallback
    ) {
        // The session is stored before the XiXo login runs, so the user counts as authenticated
        // while it is pending.
        innerLogin(username, authorization, isDynamicContentRequired)

        val xixoLoginCallback: LoginCallback = object : LoginCallback {
            override fun onLoginSuccess() {
                Tracking.getTracker().trackButtonEvent(
                    context.getString(R.string.eos_ms_tickeos_tracking_login_button_successful)
                )
                loginCallback.onLoginSuccess()
            }

            // On a XiXo failure the stored session is undone with a server logout. The original
            // throwable reaches loginCallback whether that logout completes or fails.
            override fun onLoginError(throwable: Throwable) {
                Tracking.getTracker().trackErrorEvent(
                    "global",
                    "Login failed due to xixo error: " + throwable
                )
                executeLogoutRequest(object : LogoutCallback {
                    override fun onLogoutComplete() {
                        loginCallback.onLoginError(throwable)
                    }

                    override fun onLogoutError(logoutError: Throwable) {
                        loginCallback.onLoginError(throwable)
                    }
                })
            }
        }

        // The outcome arrives asynchronously through xixoLoginCallback; asyncLogin returns
        // immediately.
        XiXoAccessor.login(xixoLoginCallback)
    }

    /**
     * Each read runs convertAuthType, so reading this property can start a forced logout.
     */
    val authType: MobileShopAuthType
        get() = convertAuthType(
            sharedPreferences.getStringPreference(
                MobileShopPrefKey.AUTH_TYPE,
                null
            )
        )

    val authorization: List<Authorization>
        get() = loadAuthorization()

    /**
     * Returns -1 when no login was recorded or after deleteCredentials removed the key.
     */
    val loginTimestamp: Long
        /**
         * @return login timestamp in milliseconds
         */
        get() = sharedPreferences.getLongPreference(MobileShopPrefKey.CUSTOMER_LOGIN_TIMESTAMP, -1)

    /**
     * The contains check separates an absent token (null) from a stored one; the "" default is
     * reached only if the key disappears between the two calls.
     */
    val tConnectAccessToken: String?
        get() = if (sharedPreferences.containsPreference(MobileShopPrefKey.TCONNECT_ACCESS_TOKEN)) {
            sharedPreferences.getStringPreference(MobileShopPrefKey.TCONNECT_ACCESS_TOKEN, "")
        } else {
            null
        }

    @get:SuppressLint("unused")
    val tconnectFirstname: String?
        get() {
            // Same pattern as tConnectAccessToken: null when absent, otherwise the stored value.
            if (sharedPreferences.containsPreference(MobileShopPrefKey.TCONNECT_FIRST_NAME)) {
                return sharedPreferences.getStringPreference(MobileShopPrefKey.TCONNECT_FIRST_NAME, "")
            }
            return null
        }

    @get:SuppressLint("unused")
    val tconnectLastname: String?
        get() {
            if (sharedPreferences.containsPreference(MobileShopPrefKey.TCONNECT_LAST_NAME)) {
                return sharedPreferences.getStringPreference(MobileShopPrefKey.TCONNECT_LAST_NAME, "")
            }
            return null
        }

    /**
     * Returns the stored TConnect username or null if none is stored.
     *
     * @return tconnect username
     */
    val tconnectUsername: String?
        get() {
            // deleteCredentials removes this key, so after logout this returns null.
            if (sharedPreferences.containsPreference(MobileShopPrefKey.TCONNECT_USERNAME)) {
                return sharedPreferences.getStringPreference(MobileShopPrefKey.TCONNECT_USERNAME, "")
            }
            return null
        }

    val username: String?
        /**
         * Returns the username of a logged in user or null in case the user is not logged in.
         *
         * @return the username or null.
         */
        get() = sharedPreferences.getStringPreference(MobileShopPrefKey.CUSTOMER_USERNAME, null)

    /**
     * Returns if the user confirmed the purchase.
     *
     * @return true if the user confirmed the purchase
     */
    fun hasUserConfirmedPurchase(): Boolean {
        // The first call reads the preference (false if missing) and caches it. Later calls return
        // the cache until revokePurchaseConfirmation clears it.
        if (sConfirmedPurchase == null) {
            sConfirmedPurchase = if (sharedPreferences.containsPreference(MobileShopPrefKey.CUSTOMER_CONFIRMED_PURCHASE)) {
                    sharedPreferences.getBooleanPreference(MobileShopPrefKey.CUSTOMER_CONFIRMED_PURCHASE, false)
                } else {
                false
            }
        }
        return sConfirmedPurchase!!
    }

    val isAuthenticated: Boolean
        /**
         * Returns true if the auth type is TCONNECT or AUTHORIZATION and the user has logged in.
         *
         * @return true if the user has logged in with TCONNECT or AUTHORIZATION
         */
        get() {
            // Synchronous counterpart of isAuthenticatedAsFlow, using the same rules per auth
            // type.
            when (this.authType) {
                TCONNECT -> return tConnectAccessToken != null
                AUTHORIZATION -> return authorization.isNotEmpty()
                else -> {}
            }
            return false
        }

    /**
     * Returns if the session has a registered customer (AUTHORIZATION or TCONNECT).
     * Returns true even if the current user is not logged in, but has a saved login of these types.
     *
     * @return session contains a registered customer
     */
     val isCurrentAuthTypeRegistered: Boolean
        get() {
            val authType = this.authType
            // Reading authType runs convertAuthType, so a type the backend no longer allows counts
            // as NONE here.
            return authType == AUTHORIZATION || authType == TCONNECT
        }

    val isDynamicContentRequired: Boolean
        /**
         * @return true if dynamic content is required else false means static content is required
         */
        get() = sharedPreferences.getBooleanPreference(MobileShopPrefKey.DYNAMIC_CONTENT_REQUIRED, false)

    /**
     * Returns true if session has a registered customer and the current user is authenticated.
     *
     * @return session contains an authenticated registered customer
     */
     val isRegisteredAndAuthenticated: Boolean
        get() {
            // isAuthenticated already returns false for every type except AUTHORIZATION and
            // TCONNECT, so this matches isAuthenticated in practice.
            return isCurrentAuthTypeRegistered && isAuthenticated
        }

    /**
     * Synchronous variant of asyncLogin: it stores the session and only notifies XiXo, without
     * waiting for a XiXo login or reporting errors.
     */
    fun login(username: String, authorization: List<Authorization>, isDynamicContentRequired: Boolean) {
        innerLogin(username, authorization, isDynamicContentRequired)

        XiXoAccessor.notifyAuthenticationChanged()
        Tracking.getTracker().trackButtonEvent(
            context.getString(R.string.eos_ms_tickeos_tracking_login_button_successful)
        )
    }

    /**
     * With forced = true, a failure while XiXo prepares for logout does not block the server
     * logout; otherwise the error goes to the callback and the session stays intact.
     */
    fun logout(forced: Boolean, callback: LogoutCallback) {
        XiXoAccessor.prepareLogout(object : XiXoCallback {
            override fun onComplete() {
                executeLogoutRequest(callback)
            }

            override fun onError(throwable: Throwable) {
                if (forced) {
                    executeLogoutRequest(callback)
                } else {
                    callback.onLogoutError(throwable)
                }
            }
        })
    }

    /**
     * With graceful = false only the cache is cleared, so the next hasUserConfirmedPurchase reads
     * the stored value again. For example, after setPurchaseConfirmation(true) followed by
     * revoke(false), the call still returns true.
     */
    fun revokePurchaseConfirmation(graceful: Boolean) {
        sConfirmedPurchase = null
        if (graceful) {
            sharedPreferences.removePreference(MobileShopPrefKey.CUSTOMER_CONFIRMED_PURCHASE)
        }
    }

    fun saveUsername(username: String) {
        sharedPreferences.putStringPreference(MobileShopPrefKey.CUSTOMER_USERNAME, username)
    }

    /**
     * To distinguish between static and dynamic content.
     *
     *
     * If the value changes, all listeners in sDynamicContentRequiredListener are informed.
     *
     * @param isDynamic The value to determine static or dynamic content.
     */
     fun setIsDynamicContentRequired(isDynamic: Boolean) {
        // Compares with the stored flag, so writing an equal value causes neither a write nor any
        // notification.
        if (isDynamicContentRequired != isDynamic) {
            sharedPreferences.putBooleanPreference(MobileShopPrefKey.DYNAMIC_CONTENT_REQUIRED, isDynamic)
            for (listener in sDynamicContentRequiredListener) {
                listener.onDynamicContentRequiredChanged(isDynamic)
            }
        }
    }

    fun setOnSessionChangedListener(onSessionChangedListener: OnSessionChangedListener?) {
        sOnSessionChangedListener = onSessionChangedListener
    }

    /**
     * Marks the purchase as confirmed by the user.
     *
     * @param graceful if true the confirmation is stored between app restarts
     */
    fun setPurchaseConfirmation(graceful: Boolean) {
        // With graceful = false the confirmation exists only in this instance's cache and is not
        // stored in preferences.
        sConfirmedPurchase = true
        if (graceful) {
            sharedPreferences.putBooleanPreference(MobileShopPrefKey.CUSTOMER_CONFIRMED_PURCHASE, true)
        }
    }

    /**
     * Sets the tconnect access token to the preferences and sets the auth type.
     * A null access token logs the user out.
     *
     * @param accessToken
     * @param username
     * @param firstname
     * @param lastname
     */
    fun setTConnectAccessToken(
        accessToken: String?, username: String,
        firstname: String,
        lastname: String
    ) {
        // A null token triggers a forced logout, and the names passed in are ignored.
        if (accessToken == null) {
            logout(true, LoggingLogoutCallback())
        } else {
            // Unlike innerLogin, this leaves the customer username, the authorizations and the
            // dynamic-content flag unchanged.
            this.saveAuthType(TCONNECT)
            this.saveLoginTimestamp()
            sharedPreferences.putStringPreference(
                MobileShopPrefKey.TCONNECT_ACCESS_TOKEN,
                accessToken
            )
            sharedPreferences.putStringPreference(MobileShopPrefKey.TCONNECT_USERNAME, username)
            sharedPreferences.putStringPreference(MobileShopPrefKey.TCONNECT_FIRST_NAME, firstname)
            sharedPreferences.putStringPreference(MobileShopPrefKey.TCONNECT_LAST_NAME, lastname)
            callOnSessionChangedListenersOnUserLoggedIn()
            Tracking.getTracker().trackButtonEvent(
                context.getString(R.string.eos_ms_tickeos_tracking_login_button_successful)
            )
        }
    }

    /**
     * Holds the log tag and the legacy auth string that convertAuthType compares against the raw
     * stored value.
     */
    companion object {
        // ------------------------------------------------------------------------
        // Constants
        // ------------------------------------------------------------------------
        private const val TAG = "MobileShopSession"

        /**
         * Previous auth type name for anonymous login.
         * It is converted to [MobileShopAuthType.NONE] if the active backend does not support
         * anonymous purchase.
         */
        private const val LEGACY_TYPE_ANONYMOUS = "ANONYMOUS"
    }
}
