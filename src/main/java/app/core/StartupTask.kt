/*
 * Startup tasks each name one step; TUTORIAL is the only step declared, and run suspends.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity

enum class StartupStep { TUTORIAL }

/** A step the launcher activity runs once when it starts. */
abstract class StartupTask(val step: StartupStep) {
    abstract suspend fun run(activity: AppCompatActivity)
}
