/*
 * Receives the new value when the need for dynamic content changes.
 */
package de.rendavia.mticket.sharedprefs

interface DynamicContentRequiredListener {
    fun onDynamicContentRequiredChanged(isDynamic: Boolean)
}
