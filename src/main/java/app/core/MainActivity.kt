/*
 * Hosts one screen at a time in screen_container. onCreate starts the tutorial task and shows the
 * push centre. The options menu lists menuScreens, and picking an entry builds a fresh screen
 * through showScreen. currentScreen reads the container back, and showScreen uses it to decide
 * whether to add a back-stack entry.
 */
package app.core

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import de.rendavia.mticket.barcodescanner.BarcodeScannerFragment
import de.rendavia.mticket.fragment.backend.BackendListFragment
import de.talnolor.android.R
import kotlinx.coroutines.launch

/** The launcher activity: runs the startup tasks and shows one screen at a time, first the push centre. */
class MainActivity : AppCompatActivity() {
    /** The options menu's entries: each one's title and the screen it opens. */
    private val menuScreens: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.eos_ms_button_buy_start to { TicketShopScreen() },
        R.string.eos_ms_dialog_backend_choice to { BackendListFragment() },
        R.string.haf_title_scanner to { BarcodeScannerFragment() },
        R.string.haf_title_map to { MapScreenImpl() },
        R.string.haf_title_history to { HistoryListFragment.newInstance() },
        R.string.haf_title_more to { MoreScreen() },
        R.string.haf_push_reminder_time to { CheckoutReminderScreen() },
        R.string.haf_title_push_center to { PushCenterMainScreen() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // shown screen and back stack, so showing it again would add a duplicate.
        if (savedInstanceState == null) {
            val initial = !PrefsFactory.get("firststart").contains("tutorialShown")
            lifecycleScope.launch { TutorialTask(initial).run(this@MainActivity) }
            // The launch intent's extras become the push centre's arguments.
            showScreen(PushCenterMainScreen().apply { arguments = intent.extras })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item ids are index + 1, so the map entry at index 3 gets id 4. onOptionsItemSelected
        // subtracts 1 to find it again, so the ids follow the list order.
        menuScreens.forEachIndexed { index, (title, _) -> menu.add(Menu.NONE, index + 1, Menu.NONE, title) }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ids outside the list, such as 0 or ids from other menus, give null and fall through to
        // the default handling.
        val screen = menuScreens.getOrNull(item.itemId - 1)?.second ?: return super.onOptionsItemSelected(item)
        showScreen(screen())
        return true
    }

    /** Shows the screen; back returns to the one shown before, the first screen aside. */
    fun showScreen(screen: Fragment) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.screen_container, screen)
        // The first screen gets no back-stack entry, so back from it leaves the activity instead
        // of showing an empty container.
        if (currentScreen != null) transaction.addToBackStack(null)
        transaction.commit()
        // Runs the commit at once, so currentScreen returns the new screen as soon as showScreen
        // returns.
        supportFragmentManager.executePendingTransactions()
    }

    val currentScreen: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.screen_container)
}
