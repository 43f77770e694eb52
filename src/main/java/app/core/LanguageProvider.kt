package app.core

import android.content.Context

/** Gives the context whose locale the requests' Accept-Language names. */
class LanguageProvider(val context: Context)
