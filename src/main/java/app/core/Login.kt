/*
 * Keeps the sign-in token in private preferences and relays login events to the booking screen.
 * LoginEventObserver runs LoginSuccessReceiver in the screen's lifecycle scope, and
 * LoginCompletedObserver sets the screen view model's loginCompleted to true. NavigationHelper
 * gives an entry only for the fragment that MainActivity currently shows in its container.
 */
package app.core

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import de.talnolor.utils.livedata.Event
import kotlinx.coroutines.launch

/** A fragment of the journey planner's screens. */
open class BaseFragment2 : Fragment()

/** The access token of the signed-in user, kept in the app's preferences; null when signed out. */
class AccessTokenProvider(context: Context) {
    private val prefs = context.getSharedPreferences("openid", Context.MODE_PRIVATE)
    /**
     * Exposed as a suspend lambda so coroutine callers can invoke it. It returns null when no
     * token is stored, including after setAccessToken(null).
     */
    val accessToken: suspend () -> String? = { prefs.getString(KEY, null) }

    /**
     * apply() makes the value visible at once in this process and writes it to disk later. A null
     * token removes the key.
     */
    fun setAccessToken(token: String?) = prefs.edit().putString(KEY, token).apply()

    private companion object {
        const val KEY = "access_token"
    }
}

object AccessTokenProviders {
    /**
     * Each call builds a new provider over the application context, so no activity is held. All
     * instances share the same openid preferences file.
     */
    fun get(context: Context) = AccessTokenProvider(context.applicationContext)
}

/** Sign-in events: a successful login, and the login screen done. */
object LoginEvents {
    val loginSuccess = MutableLiveData<Event<Unit?>>()
    val loginCompleted = MutableLiveData<Event<Unit?>>()
}

/** The login state of the screens that share a tag. */
class LoginViewModel : ViewModel() {
    val loginCompleted = MutableLiveData(false)
}

/** After a successful login, swaps the login screen for the content. */
class LoginEventObserver(private val screen: BookingScreen, private val kind: Int) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        // The receiver runs in the screen's lifecycleScope, so it is cancelled if the screen is
        // destroyed first. kind is never read.
        screen.lifecycleScope.launch { LoginSuccessReceiver(screen)() }
    }
}

class LoginCompletedObserver(private val screen: BookingScreen) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        screen.viewModel.loginCompleted.value = true
    }
}

/** The navigation entry of a screen: the screen its activity shows. */
class NavigationEntry(val screen: Fragment)

object NavigationHelper {
    /**
     * Null unless the activity is a MainActivity and the fragment is the very instance in its
     * screen container. A fragment on the back stack gets null.
     */
    fun getNavigationEntry(fragment: Fragment): NavigationEntry? =
        (fragment.activity as? MainActivity)?.currentScreen?.takeIf { it === fragment }?.let { NavigationEntry(it) }
}
