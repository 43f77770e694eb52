/*
 * Holds one stop marker's passed flag as LiveData, starting false.
 */
package de.talnolor.ui.view.perl

import androidx.lifecycle.MutableLiveData

/** The model of the dot and line drawn for one stop; it turns passed once the journey has left the stop. */
open class Perl {
    val passed = MutableLiveData(false)
}
