/*
 * Suspends while the shared ConGroupConfigLoader instance loads, then passes the result to a Java
 * callback through notifyJava.
 */
package app.core

import android.content.Context

import de.talnolor.utils.JavaResultCallback
import de.talnolor.utils.notifyJava

suspend fun EnsureConGroupConfigurationsCoroutine(context: Context, callback: JavaResultCallback<Unit>) {
    ConGroupConfigLoader.instance.load(context).notifyJava(callback)
}
