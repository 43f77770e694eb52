/*
 * Builds the header value from the configuration's locale list as comma-separated tags, for
 * example "de-DE,en-US".
 */
package de.rendavia.mticket.network

import android.content.Context

object NetworkModule {
    /** The Accept-Language of requests: the languages of the context's locales, in order. */
    @JvmStatic
    fun getAcceptLanguage(context: Context): String = context.resources.configuration.locales.toLanguageTags()
}
