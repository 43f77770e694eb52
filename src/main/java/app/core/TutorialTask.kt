/*
 * Startup step that shows the tutorial dialog at most once per tutorial id and suspends until the
 * user dismisses it.
 */
package app.core

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class TutorialTask(val isInitial: Boolean) : StartupTask(StartupStep.TUTORIAL) {
    override suspend fun run(activity: AppCompatActivity) {
        val shared = PrefsFactory.get("firststart")
        val settings = PreferenceHolder.preferences
        var isEnabled = settings.getBoolean("TUTORIAL_ENABLED", false)
        // On non-initial runs with TUTORIAL_IGNORE_APP_UPDATE set, the tutorial is suppressed
        // whatever TUTORIAL_ENABLED says.
        if (isInitial || !settings.getBoolean("TUTORIAL_IGNORE_APP_UPDATE", false)) {
            // Preserve the enabled flag
        } else {
            isEnabled = false
        }
        var shouldShow = isEnabled
        if (shared.contains("tutorialShown") && shared.get("tutorialShown") == settings.getString("TUTORIAL_ID", "1")) {
            shouldShow = false
        }
        if (shouldShow) {
            // The current tutorial id is recorded before the dialog shows, so a later run with the
            // same id skips it; the id defaults to "1".
            shared.put("tutorialShown", settings.getString("TUTORIAL_ID", "1"))
            shouldShow = true
        }
        if (!shouldShow) return

        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<DialogInterface> { continuation ->
                val dialog = TutorialDialog(activity)
                dialog.setOnDismissListener { continuation.resume(it) }
                dialog.show()
                // Cancelling the waiting coroutine dismisses the dialog.
                continuation.invokeOnCancellation { dialog.dismiss() }
            }
        }
    }
}
