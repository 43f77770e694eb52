/*
 * Declares a class with three package-visible fields: a shared-preferences wrapper, a request
 * handler and a coroutine scope, and no methods.
 */
package de.rendavia.mticket.dialog;

import app.core.RequestHandler;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import kotlinx.coroutines.CoroutineScope;

public class ResubmitMailAction {
    SharedPrefsWrapper sharedPrefs;
    RequestHandler requestHandler;
    CoroutineScope scope;
}
