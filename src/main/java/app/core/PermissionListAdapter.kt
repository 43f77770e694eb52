/*
 * RecyclerView adapter that shows one row for each group of Android permission names. At
 * construction, each group is scanned for its first permission with a known settings entry, which
 * yields a PermissionItem with its texts, icon and current state. Groups without one are dropped,
 * duplicate titles are merged and the last item is flagged. Binding fills a ShowPermissionButton
 * and observes the item's state for the owner's lifecycle, replacing the observer left on a reused
 * row.
 */
package app.core

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import de.talnolor.android.R
import de.talnolor.ui.view.ShowPermissionButton
import de.talnolor.utils.PermissionUtils

class PermissionListAdapter(private val context: Context, private val lifecycleOwner: LifecycleOwner, permissionGroup: List<Array<String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Holds one row's button and the cleanup for the state observer attached at the last bind.
	 */
	class PermissionViewHolder(buttonView: ShowPermissionButton) : RecyclerView.ViewHolder(buttonView) {
		val permissionButton: ShowPermissionButton = buttonView
		// Stops the updates of the item bound before, when the row is bound again.
		var unbind: (() -> Unit)? = null
	}

	/**
	 * Called with the row's item when the row is tapped; while null, taps have no effect.
	 */
	var itemClickListener: ((PermissionItem) -> Unit)? = null

	/**
	 * Built once at construction in input group order; no method here changes it afterwards.
	 */
	private val permissionItems: ArrayList<PermissionItem> = permissionGroup
		.mapNotNull { permissionGroup ->
			var item: PermissionItem? = null

			// The first permission of the group that has a settings entry describes the whole group
			for (permission in permissionGroup) {
				// Each branch yields null for a permission that has no settings entry on this
				// Android version, so the loop moves on to the group's next permission.
				item = when (permission) {
					Manifest.permission.CAMERA ->
						PermissionItem(
							title = context.getString(R.string.haf_settings_permissions_name_camera),
							icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_camera),
							description = context.getString(R.string.haf_settings_permissions_camera_descr),
							keyOverride = "permission-camera"
						)

					Manifest.permission.READ_PHONE_STATE ->
						PermissionItem(
							title = context.getString(R.string.haf_settings_permissions_name_phone_state),
							icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_phone),
							description = context.getString(R.string.haf_settings_permissions_phone_state_descr),
							keyOverride = "permission-phonestate"
						)

					Manifest.permission.ACCESS_FINE_LOCATION -> {
						// From Android 10 (Q) on, the row uses the always and never strings;
						// before that, it uses the on and off strings.
						val fineLocationInBackgroundSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

						PermissionItem(
							title = context.getString(R.string.haf_settings_permissions_name_location),
							icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_location),
							description = context.getString(R.string.haf_settings_permissions_location_descr),
							textForeground = if (fineLocationInBackgroundSupported) R.string.haf_settings_permissions_always else R.string.haf_settings_permissions_on,
							textBackground = R.string.haf_settings_permissions_foreground,
							textOff = if (fineLocationInBackgroundSupported) R.string.haf_settings_permissions_never else R.string.haf_settings_permissions_off
						)
					}

					Manifest.permission.READ_CONTACTS ->
						PermissionItem(
							title = context.getString(R.string.haf_settings_permissions_name_contacts),
							icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_contacts),
							description = context.getString(R.string.haf_settings_permissions_contacts_descr),
							keyOverride = "permission-contacts"
						)

					Manifest.permission.READ_EXTERNAL_STORAGE -> {
						// The read-storage row appears only below Android 13 (TIRAMISU).
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
							PermissionItem(
								title = context.getString(R.string.haf_settings_permissions_name_storage),
								icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_storage),
								description = context.getString(R.string.haf_settings_permissions_storage_descr),
								keyOverride = "permission-storage"
							)
						} else {
							null
						}
					}

					Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
						// The write-storage row appears only below Android 11 (R). It shares its
						// title with the read-storage row, so distinctBy keeps a single row.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
							PermissionItem(
								title = context.getString(R.string.haf_settings_permissions_name_storage),
								icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_storage),
								description = context.getString(R.string.haf_settings_permissions_storage_descr),
								keyOverride = "permission-storage"
							)
						} else {
							null
						}
					}

					Manifest.permission.ACTIVITY_RECOGNITION ->
						PermissionItem(
							title = context.getString(R.string.haf_settings_permissions_name_physical_activity),
							icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_activity),
							description = context.getString(R.string.haf_settings_permissions_physical_activity_descr),
							keyOverride = "permission-physical-activity"
						)

					Manifest.permission.POST_NOTIFICATIONS -> {
						// The notification row appears only from Android 13 (TIRAMISU) upward.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
							null
						} else {
							PermissionItem(
								title = context.getString(R.string.haf_settings_push),
								icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_settings_push),
								description = context.getString(R.string.haf_settings_push_description),
								keyOverride = "permission-push"
							)
						}
					}

					else -> null
				}
				// Stops at the first permission that produced an item, so later permissions in the
				// group never replace it.
				if (item != null) break
			}

			// The item keeps the whole group, not just the matched permission, and its initial
			// state is computed for all of them.
			item?.apply {
				this.permissions = permissionGroup
				this.state.value = PermissionUtils.getPermissionsState(context, permissionGroup)
			}
		}
		// Groups sharing a title (such as storage read and write) are listed once
		.distinctBy(PermissionItem::title)
		.toCollection(ArrayList())
		.apply {
			// Flags only the final row so that it hides its divider; an empty list flags nothing.
			lastOrNull()?.isLast = true
		}

	override fun getItemCount(): Int = permissionItems.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		ShowPermissionButton(parent.context).apply {
			layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		}.let { button ->
			PermissionViewHolder(button)
		}

	/**
	 * Casts to PermissionViewHolder, the only holder type onCreateViewHolder creates, then fills
	 * the row from the item at position.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as PermissionViewHolder)
		with(holder.permissionButton) {
			val permissionItem = permissionItems[position]

			setIcon(permissionItem.icon)
			setTitle(permissionItem.title)
			setDescription(permissionItem.description)
			with(permissionItem.state) {
				val observer = PermissionStateObserver(holder.permissionButton, permissionItem)
				// Detaches the observer of the item this reused row showed before, so that item's
				// state changes no longer repaint the row.
				holder.unbind?.invoke()
				observe(lifecycleOwner, observer)
				// Stores how to detach this observer at the holder's next bind.
				holder.unbind = { removeObserver(observer) }
			}
			// Every row except the last shows its divider.
			setDividerVisible(!permissionItem.isLast)
			// The listener captures this bind's item, so rebinding replaces it with the new item.
			holder.itemView.setOnClickListener { itemClickListener?.invoke(permissionItem) }
		}
	}
}
