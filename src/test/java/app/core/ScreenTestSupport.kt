/*
 * Helpers shared by the Robolectric tests. showInApp starts MainActivity, shows a screen and
 * drains the main looper. idleUntil repeats that draining, with short sleeps, so work that runs
 * off the main thread can post its results back.
 */
package app.core

import android.os.Looper
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the launcher activity and shows a screen in it, as the program does. */
fun <T : Fragment> showInApp(screen: T): Pair<MainActivity, T> {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.showScreen(screen)
    idleMain()
    return activity to screen
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until the condition holds, for work that hops off the main thread. */
fun idleUntil(condition: () -> Boolean) {
    // Gives up after five seconds without failing, so the caller's own assertions report the
    // timeout; the last idle runs whatever the final pass posted.
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) {
        idleMain()
        Thread.sleep(5)
    }
    idleMain()
}

fun <T : android.view.View> android.view.View.find(id: Int): T = findViewById<T>(id)!!
