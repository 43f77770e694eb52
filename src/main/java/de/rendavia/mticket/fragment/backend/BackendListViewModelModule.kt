/*
 * Adapts a no-argument factory into a ViewModelProvider.Factory: every create call, whatever class
 * is asked for, returns what the assisted factory creates.
 */
package de.rendavia.mticket.fragment.backend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

interface BackendListViewModelModule {
    interface BackendListViewModelFactory {
        fun create(): BackendListViewModel
    }

    companion object {
        /** The backend list screen's view models come out of the assisted factory. */
        fun provideFactory(assistedFactory: BackendListViewModelFactory): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The cast is unchecked, so asking for any class other than BackendListViewModel
                // fails only where the result is used.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create() as T
            }
    }
}
