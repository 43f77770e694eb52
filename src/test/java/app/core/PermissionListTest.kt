/*
 * These Robolectric tests cover the permission list. PermissionListAdapter turns groups of
 * permissions into one ShowPermissionButton row per group, with a title, a state text and a
 * divider, and reports taps through itemClickListener. MoreScreen shows the same kind of list
 * inside an AlertDialog. Tapping a row there requests that group's permissions, and the row's
 * state updates once the activity receives the result.
 */
package app.core

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talnolor.ui.view.ShowPermissionButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionListTest {
    @Test
    fun oneRowPerGroupWithStateAndClicks() {
        val (activity, _) = showInApp(androidx.fragment.app.Fragment())
        // Camera is granted before the adapter is built, so its row is the only one expected to
        // read On.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val adapter = PermissionListAdapter(activity, activity, listOf(
            arrayOf(Manifest.permission.CAMERA),
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            arrayOf(Manifest.permission.SEND_SMS),
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        ))
        val clicked = mutableListOf<PermissionItem>()
        adapter.itemClickListener = { clicked += it }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        // RecyclerView creates its child rows only during measure and layout, so childCount would
        // stay 0 without this step.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        idleMain()

        // Five groups are passed in but only three rows exist, so row indexes here do not match
        // group indexes.
        val rows = (0 until list.childCount).map { list.getChildAt(it) as ShowPermissionButton }
        // Storage has no row from Android 13 (read) and 11 (write) on.
        assertEquals(listOf("Camera", "Location", "Push messages"), rows.map { it.titleView.text.toString() })
        assertEquals(listOf("On", "Never", "Off"), rows.map { it.stateView.text.toString() })
        // Only the last row hides its divider.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.dividerView.visibility })
        // rows[1] is the Location row. The listener receives that row's PermissionItem, so the
        // click is checked by its title.
        rows[1].performClick()
        assertEquals(listOf("Location"), clicked.map { it.title })
    }

    @Test
    fun moreScreenListsTheAppsGroupsAndAsksForATappedOne() {
        val (activity, more) = showInApp(MoreScreen())
        (more.requireView() as LinearLayout).getChildAt(1).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog puts the list inside AlertDialog's custom frame, as that frame's first child.
        val list = dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as ShowPermissionButton }
        assertEquals(listOf("Camera", "Location", "Push messages"), rows.map { it.titleView.text.toString() })

        rows[0].performClick()
        // Tapping the Camera row requests CAMERA alone. The shadow records the request so that its
        // code can be handed back.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The result goes to the activity with the recorded request code and a granted outcome.
        // After that the row's state text reads On.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("On", rows[0].stateView.text.toString())
    }
}
