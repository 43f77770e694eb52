/*
 * Checks how an image request plus a target size turn into decode options, when a hardware bitmap
 * may be used, and which drawable a failed load shows. The options helper builds a fresh factory
 * for each call so a test can pass its own settings. It calls createOptions inside with() because
 * that function is an extension that is reachable only in the factory's scope.
 */
package app.core

import android.graphics.Bitmap.Config
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageRequestFactoryTest {
	private val context = RuntimeEnvironment.getApplication()
	private val factory = ImageRequestFactory(object : ImageDataSource {}, ImageSettings())
	private val size = TargetSize(SizeDimension.Pixels(200), SizeDimension.Pixels(300))

	private fun options(request: ImageRequest, size: TargetSize = this.size, settings: ImageSettings = ImageSettings()) =
		with(ImageRequestFactory(object : ImageDataSource {}, settings)) { request.createOptions(size) }

	@Test
	fun decodeOptionsFollowTheRequestAndSize() {
		val request = ImageRequest(context, "https://example.org/a.png", maxSize = 512, maxSampleSize = 8)
		val options = options(request)
		// With default settings the options echo the request: ARGB_8888, its max size and sample
		// size, downsampling on, and the data string as disk cache key.
		assertEquals(listOf<Any?>(Config.ARGB_8888, 512, 8, true, "https://example.org/a.png"),
			listOf(options.config, options.maxSize, options.maxSampleSize, options.allowDownsample, options.diskCacheKey))
		// With hardware turned off in the settings, maxSize drops from the request's 512 to 4.
		assertEquals(4, options(request, settings = ImageSettings(isHardwareEnabled = false)).maxSize)
		// An unspecified width with a 1-pixel height limits maxSampleSize to 2 instead of the
		// request's 8.
		assertEquals(2, options(request, TargetSize(SizeDimension.Unspecified, SizeDimension.Pixels(1))).maxSampleSize)
	}

	@Test
	fun transformationsAndAlpha8TurnDownsamplingOff() {
		// With transformations the request is decoded as ARGB_8888 even though RGB_565 was asked
		// for, and downsampling is off.
		val transformed = options(ImageRequest(context, "a", config = Config.RGB_565, transformations = listOf("blur")))
		assertEquals(Config.ARGB_8888, transformed.config)
		assertFalse(transformed.allowDownsample)
		// ALPHA_8 keeps its config but also turns downsampling off.
		val alpha = options(ImageRequest(context, "a", config = Config.ALPHA_8))
		assertEquals(Config.ALPHA_8, alpha.config)
		assertFalse(alpha.allowDownsample)
	}

	@Test
	fun hardwareBitmapsNeedAllowanceAndAnAcceleratedAttachedView() {
		assertEquals(Config.HARDWARE, options(ImageRequest(context, "a", config = Config.HARDWARE)).config)
		// With allowHardware false a HARDWARE request falls back to ARGB_8888.
		assertEquals(Config.ARGB_8888, options(ImageRequest(context, "a", config = Config.HARDWARE, allowHardware = false)).config)
		// Only the HARDWARE config is restricted; any other config passes whatever the request
		// allows.
		assertTrue(ImageRequestFactory.canUseHardwareBitmap(ImageRequest(context, "a", allowHardware = false), Config.RGB_565))
		val detached = ViewTarget(View(context))
		// A view target that is not attached to a window does not block hardware bitmaps.
		assertTrue(ImageRequestFactory.canUseHardwareBitmap(ImageRequest(context, "a", target = detached), Config.HARDWARE))
		val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
		// The view is attached through the activity's content view, so its hardware-acceleration
		// flag is real and the result must follow it.
		val attached = View(activity).also { activity.setContentView(FrameLayout(activity).apply { addView(it) }) }
		assertEquals(attached.isHardwareAccelerated,
			ImageRequestFactory.canUseHardwareBitmap(ImageRequest(context, "a", target = ViewTarget(attached)), Config.HARDWARE))
	}

	@Test
	fun loadFailuresShowTheFallbackBeforeTheErrorDrawable() {
		val fallback = ColorDrawable(1)
		val error = ColorDrawable(2)
		// A request with no data, carrying both a fallback drawable and an error drawable.
		val request = ImageRequest(context, null, options = RequestOptions(fallback, error))
		// LoadFailedException picks the fallback; without a fallback it drops to the error
		// drawable.
		assertSame(fallback, ImageRequestFactory.buildErrorState(request, LoadFailedException()).drawable)
		assertSame(error, ImageRequestFactory.buildErrorState(request.copy(options = RequestOptions(null, error)), LoadFailedException()).drawable)
		// Any other failure shows the error drawable even when a fallback is set.
		assertSame(error, ImageRequestFactory.buildErrorState(request, IllegalStateException()).drawable)
		// With errorResId 0 this failure shows no drawable at all.
		assertEquals(null, ImageRequestFactory.buildErrorState(request.copy(errorResId = 0), IllegalStateException()).drawable)
	}
}
