/*
 * Its companion builds a fresh ExceptionHandler over the given Context on every call, for
 * MainComponent's provider.
 */
package de.rendavia.mticket.di.core

import android.content.Context
import app.core.ExceptionHandler

interface ExceptionUiHandlersModule {
    companion object {
        fun provideInformativeExceptionHandler(context: Context): ExceptionHandler = ExceptionHandler(context)
    }
}
