/*
 * These tests check how parcels and binder calls are read. MarkerOptionsCreator reads marker
 * fields from two sources: a parcel written by the Maps library's own MarkerOptions, and
 * SafeParcel objects built by hand. LocationStatusCallback turns a raw binder transaction into the
 * result or failure of a TaskCompletionSource. AnyFormatArg is written to a parcel and read back.
 * Each test fills a fresh Parcel and rewinds it to position 0 before parsing, because writing
 * leaves the position at the end of the data.
 */
package app.core

import android.location.Location
import android.os.Binder
import android.os.Parcel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelPiecesTest {
	/**
	 * Writing leaves the data position at the end of the parcel, so without this rewind
	 * createFromParcel would start reading past every field.
	 */
	private fun read(parcel: Parcel): MarkerOptionsData {
		parcel.setDataPosition(0)
		return MarkerOptionsCreator().createFromParcel(parcel) as MarkerOptionsData
	}

	@Test
	fun markerOptionsAreReadFromTheMapsLibrarysParcel() {
		val parcel = Parcel.obtain()
		// Every setter gets a value other than its default, so a field read from the wrong id
		// shows up as a mismatch; visible is left at MarkerOptions' own default and is still
		// expected true.
		MarkerOptions().position(LatLng(52.5, 13.4)).title("Stop").snippet("Line 1").anchor(0.2f, 0.8f)
			.draggable(true).flat(true).rotation(45f).infoWindowAnchor(0.3f, 0.1f).alpha(0.7f).zIndex(2f)
			.writeToParcel(parcel, 0)
		val data = read(parcel)
		assertEquals(LatLng(52.5, 13.4), data.position)
		assertEquals(listOf("Stop", "Line 1"), listOf(data.title, data.snippet))
		assertEquals(listOf(0.2f, 0.8f, 45f, 0.3f, 0.1f, 0.7f, 2f),
			listOf(data.anchorU, data.anchorV, data.rotation, data.infoWindowAnchorU, data.infoWindowAnchorV, data.alpha, data.zIndex))
		assertEquals(listOf(true, true, true), listOf(data.draggable, data.visible, data.flat))
	}

	@Test
	fun markerFieldsComeInAnyOrderWithDefaultsAndUnknownIdsSkipped() {
		val parcel = Parcel.obtain()
		// beginObjectHeader returns the position just after the header's size slot, and
		// finishObjectHeader fills that size in. The ids are written out of order (20, then 99,
		// then 3), so the reader must find each field by id and skip id 99 by its size.
		val start = SafeParcelWriter.beginObjectHeader(parcel)
		SafeParcelWriter.writeString(parcel, 20, "description", false)
		SafeParcelWriter.writeInt(parcel, 99, 7)
		SafeParcelWriter.writeString(parcel, 3, "title", false)
		SafeParcelWriter.finishObjectHeader(parcel, start)
		val data = read(parcel)
		assertEquals(listOf("title", "description"), listOf(data.title, data.contentDescription))
		// Fields absent from the parcel keep the reader's own defaults, which differ per field:
		// 0.5 for infoWindowAnchorU, 1.0 for alpha, 0 for anchorU. visible reads false here even
		// though the library parcel above gave true.
		assertEquals(listOf(0.5f, 1.0f, 0f), listOf(data.infoWindowAnchorU, data.alpha, data.anchorU))
		assertEquals(null, data.position)
		assertFalse(data.visible)
	}

	@Test
	fun markerFieldsPastTheObjectsEndFail() {
		val parcel = Parcel.obtain()
		val start = SafeParcelWriter.beginObjectHeader(parcel)
		SafeParcelWriter.writeString(parcel, 3, "a title longer than the end", false)
		// The object's size int sits 4 bytes before start. Overwriting it with 8 declares an
		// object shorter than the string field already written, so the reader meets a field that
		// runs past the object's end.
		parcel.setDataPosition(start - 4)
		parcel.writeInt(8)
		parcel.setDataPosition(parcel.dataSize())
		assertThrows(SafeParcelReader.ParseException::class.java) { read(parcel) }
	}

	/**
	 * The transaction is laid out as a remote caller would write it: the interface token, then a 1
	 * before each Parcelable to mark it non-null, then the Status and the Location. The result is
	 * transact's return value.
	 */
	private fun call(code: Int, status: Status, callback: LocationStatusCallback): Boolean {
		val data = Parcel.obtain()
		data.writeInterfaceToken("com.google.android.gms.location.internal.ILocationStatusCallback")
		data.writeInt(1)
		status.writeToParcel(data, 0)
		data.writeInt(1)
		Location("gps").apply { latitude = 52.5; longitude = 13.4 }.writeToParcel(data, 0)
		return callback.transact(code, data, Parcel.obtain(), 0)
	}

	@Test
	fun locationStatusCallbackCompletesItsTaskOnCodeOne() {
		val holder = TaskCompletionSource<Location>()
		// With code 1 and a success status, the task's result is the sent Location, so its
		// latitude 52.5 comes back.
		assertTrue(call(1, Status.RESULT_SUCCESS, LocationStatusCallback(holder)))
		assertEquals(52.5, holder.task.result.latitude, 0.0)

		val other = TaskCompletionSource<Location>()
		// Code 2 is not handled, so transact returns false and the task is never completed.
		assertFalse(call(2, Status.RESULT_SUCCESS, LocationStatusCallback(other)))
		assertFalse(other.task.isComplete)

		val failed = TaskCompletionSource<Location>()
		// A failing Status with code 8 completes the task with an ApiException carrying statusCode
		// 8 instead of a result.
		call(1, Status(8), LocationStatusCallback(failed))
		assertEquals(8, (failed.task.exception as ApiException).statusCode)
	}

	@Test
	fun anyFormatArgRoundTripsItsValue() {
		val parcel = Parcel.obtain()
		AnyFormatArg(42).writeToParcel(parcel, 0)
		parcel.setDataPosition(0)
		// The check compares the read copy with a new AnyFormatArg(42), so it relies on
		// AnyFormatArg's equals.
		assertEquals(AnyFormatArg(42), AnyFormatArg.CREATOR.createFromParcel(parcel))
	}
}
