/*
 * Lets Java callers consume a Kotlin Result: notifyJava calls exactly one of the two callback
 * methods.
 */
package de.talnolor.utils

/** Hands a Kotlin result on to Java code: onSuccess with the value, or onError with the failure. */
interface JavaResultCallback<T> {
    fun onSuccess(value: T)

    fun onError(error: Throwable)
}

fun <T> Result<T>.notifyJava(callback: JavaResultCallback<T>) {
    fold({ callback.onSuccess(it) }, { callback.onError(it) })
}
