package app.core

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Replaces the login screen with the content once an access token is available.
 */
class LoginSuccessReceiver(private val screen: BookingScreen) {
    /**
     * Does nothing when there is no access token or the login fragment could not be created.
     */
    suspend operator fun invoke() {
        screen.contextHelper.accessToken.invoke()?.let {
            screen.loginFragment?.let { loginFragment ->
                MainScope().launch {
                    // The login screen is removed before the content is added, so the container
                    // ends up holding only the content.
                    screen.childFragmentManager.beginTransaction().remove(loginFragment)
                        .commitAllowingStateLoss()
                    BookingScreen.addContentView(screen, screen.savedState)
                }
            }
        }
    }
}
