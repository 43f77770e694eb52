/*
 * Shows a screen's content inside a full-size ConstraintLayout that it builds itself, but only
 * once an access token is available; until then it places a login fragment in that same container.
 * onCreateView creates the container. onViewCreated then reads the token off the main thread and
 * registers login-event observers on Main. After that it either adds the content through
 * addContentView or adds the login fragment. Subclasses provide the view through createContent and
 * get the onContentShown/onContentRemoved hooks, which fire only while the container has exactly
 * one child. viewModel lives in the activity's store under the screen's navigation tag, so screens
 * with the same tag share one instance.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import de.talnolor.utils.livedata.observeNextEvent

abstract class BookingScreen : BaseFragment2() {
    // Created by reflection; null if the loaded class is no Fragment
    val loginFragment: Fragment? by lazy {
        // Being lazy, the instance that is added and checked with isAdded here is the same one
        // that LoginSuccessReceiver later removes.
        Class.forName("de.talnolor.openid.OpenIdLoginDialog").newInstance() as? Fragment
    }
    private val loginEventObserver: LoginEventObserver =
        LoginEventObserver(this, 2)
    private val loginCompletedObserver: LoginCompletedObserver =
        LoginCompletedObserver(this)
    /**
     * Keeps the Bundle from onCreateView so content that is added later, after a login event,
     * still gets the original saved state.
     */
    var savedState: Bundle? = null
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val contextHelper: AccessTokenProvider by lazy { AccessTokenProviders.get(requireContext()) }

    open fun onContentRemoved() {}

    open fun onContentShown() {}

    var container: ConstraintLayout? = null
    private var containerId: Int? = null
    private val screenTag: String by lazy {
        // Falls back to "Booking" when there is no navigation entry or no tag.
        NavigationHelper.getNavigationEntry(this)?.screen?.getTag() ?: "Booking"
    }
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(screenTag, LoginViewModel::class.java)
    }

    abstract fun createContent(inflater: LayoutInflater, container: ConstraintLayout?): View

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        savedState = savedInstanceState
        return ConstraintLayout(requireContext()).apply {
            // -1 is MATCH_PARENT, so the container fills its parent in both directions.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            id = View.generateViewId()
            // Each view made again on back keeps the first one's id, which a restored sign-in names.
            id = containerId ?: id.also { containerId = it }
            this@BookingScreen.container = this
        }
    }

    @CallSuper
    final override fun onDestroyView() {
        super.onDestroyView()
        // Not called when the container is empty, for example when the view goes away before any
        // child was added.
        if (container?.childCount == 1) {
            onContentRemoved()
        }
    }

    override fun onResume() {
        super.onResume()
        if (container?.childCount == 1) {
            onContentShown()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The token is fetched off the main thread, in the view's scope, so leaving the screen
        // cancels the rest. Observers are registered on Main because LiveData observation must
        // happen there.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // A null token means nobody is signed in, and it selects the login branch below.
            val accessToken = contextHelper.accessToken.invoke() as String?
            withContext(Dispatchers.Main) {
                // The success observer is registered before the branch, so it is in place whether
                // or not a token was found.
                observeNextEvent<Unit?>(
                    LoginEvents.loginSuccess,
                    viewLifecycleOwner,
                    "de.talnolor.tariff.xbook.ui.BookingScreen",
                    loginEventObserver
                )
            }
            if (accessToken != null) {
                launch(Dispatchers.Main) {
                    addContentView(this@BookingScreen, savedInstanceState)
                }
                // Ends the outer coroutine, so the loginCompleted observer below is registered
                // only when no token exists.
                return@launch
            }
            withContext(Dispatchers.Main) {
                observeNextEvent<Unit?>(
                    LoginEvents.loginCompleted,
                    viewLifecycleOwner,
                    "de.talnolor.tariff.xbook.ui.BookingScreen",
                    loginCompletedObserver
                )
            }
            // Back to this screen, the login screen came back with its view already.
            if (loginFragment?.isAdded == true) return@launch
            // not logged in yet: show the login screen inside this screen's container
            loginFragment?.let {
                withContext(Dispatchers.Main) {
                    // view.id is the container's id, because onCreateView returns the container;
                    // commitAllowingStateLoss lets the add go through even after state has been
                    // saved.
                    childFragmentManager.beginTransaction()
                        .add(view.id, it as Fragment, "loginScreen")
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        fun addContentView(screen: BookingScreen, savedInstanceState: Bundle?) {
            // Content is added only while a container exists; onContentShown below still depends
            // only on isResumed.
            screen.container?.let { container ->
                container.addView(
                    screen.createContent(
                        LayoutInflater.from(screen.requireContext()),
                        screen.container
                    )
                )
            }
            // When the screen is not yet resumed, onResume calls onContentShown later through its
            // childCount check.
            if (screen.isResumed) {
                screen.onContentShown()
            }
        }
    }
}
