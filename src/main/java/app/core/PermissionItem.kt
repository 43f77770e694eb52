/*
 * Describes a permission row with its texts and a state LiveData. PermissionStateObserver turns
 * each state change into the text of the row's button.
 */
package app.core

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import de.talnolor.android.R
import de.talnolor.ui.view.ShowPermissionButton

/** A row of the permissions list: a permission group, its texts and whether it is granted. */
class PermissionItem(
    val title: String,
    val icon: Drawable?,
    val description: String,
    val keyOverride: String? = null,
    val textForeground: Int = R.string.haf_settings_permissions_on,
    val textBackground: Int = R.string.haf_settings_permissions_foreground,
    val textOff: Int = R.string.haf_settings_permissions_off,
) {
    var permissions: Array<String> = emptyArray()
    val state = MutableLiveData<Boolean>()
    var isLast = false
}

/** Shows on the row's button whether its permissions are granted. */
class PermissionStateObserver(private val button: ShowPermissionButton, private val item: PermissionItem) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // True shows textForeground and false shows textOff. textBackground is never chosen here.
        button.setState(button.context.getString(if (value) item.textForeground else item.textOff))
    }
}
