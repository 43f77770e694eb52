/*
 * Declares an empty ViewModel with no state and no methods of its own.
 */
package de.rendavia.mticket.fragment.backend;

import androidx.lifecycle.ViewModel;

public class BackendListViewModel extends ViewModel {
}
