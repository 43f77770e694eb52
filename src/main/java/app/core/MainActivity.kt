package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import de.talnolor.android.R
import kotlinx.coroutines.launch

/** The launcher activity: runs the startup tasks and shows one screen at a time, first the push centre. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            val initial = !PrefsFactory.get("firststart").contains("tutorialShown")
            lifecycleScope.launch { TutorialTask(initial).run(this@MainActivity) }
            showScreen(PushCenterMainScreen().apply { arguments = intent.extras })
        }
    }

    fun showScreen(screen: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.screen_container, screen).commitNow()
    }

    val currentScreen: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.screen_container)
}
