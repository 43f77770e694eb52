/*
 * Reports completion, or failure with its throwable.
 */
package de.rendavia.mticket.xixo

interface XiXoCallback {
    fun onComplete()

    fun onError(throwable: Throwable)
}
