/*
 * Data types for an image loader. A request says what to load and how, decode options carry the
 * settings for decoding, and an error state holds what a failed request shows. Decode strategies
 * decide whether an image may become a hardware bitmap, and SafeDecodeStrategy checks the target
 * size and the process's open file descriptors. ImageUtils derives the disk cache key and picks
 * the fallback or error drawables from resource ids.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import java.io.File

/** Where images are loaded from. */
interface ImageDataSource

/** The loader's settings: without hardware, decoding keeps to small images. */
data class ImageSettings(val isHardwareEnabled: Boolean = true)

/** A dimension of the size an image is decoded to. */
sealed class SizeDimension {
	/**
	 * A fixed size in pixels.
	 */
	data class Pixels(val px: Int) : SizeDimension()
	/**
	 * No fixed size in this dimension.
	 */
	object Unspecified : SizeDimension()
}

data class TargetSize(val width: SizeDimension, val height: SizeDimension)

/** The drawables a request falls back to when it names no resource. */
data class RequestOptions(val fallbackDrawable: Drawable? = null, val errorDrawable: Drawable? = null)

/** A target that shows the image in a view. */
class ViewTarget(val view: View)

/** An image to load: what from, how to decode it, and what to show when it fails. */
data class ImageRequest(
	val context: Context,
	val data: Any?,
	val config: Bitmap.Config = Bitmap.Config.ARGB_8888,
	val colorSpace: ColorSpace? = null,
	val transformations: List<Any> = emptyList(),
	val maxSize: Int = 0,
	val maxSampleSize: Int = 8,
	val allowDownsample: Boolean = true,
	val allowHardware: Boolean = true,
	val interpolate: Boolean = true,
	val quality: Int = 100,
	val cacheEnabled: Boolean = true,
	val diskCacheWritable: Boolean = true,
	val prefetch: Boolean = false,
	val tileWidth: Int = 0,
	val tileHeight: Int = 0,
	val fallbackResId: Int? = null,
	val fallbackErrorResId: Int? = null,
	val errorResId: Int? = null,
	val errorFallbackResId: Int? = null,
	val options: RequestOptions = RequestOptions(),
	val target: Any? = null,
)

/** How a request is decoded. */
data class DecodeOptions(
	val data: Any?,
	val config: Bitmap.Config,
	val colorSpace: ColorSpace?,
	val size: TargetSize,
	val maxSampleSize: Int,
	val diskCacheKey: String?,
	val allowDownsample: Boolean,
	val interpolate: Boolean,
	val quality: Int,
	val diskCacheEnabled: Boolean,
	val diskCacheWritable: Boolean,
	val isPrefetch: Boolean,
	val tileWidth: Int,
	val tileHeight: Int,
	val maxSize: Int,
)

/** What a failed request shows. */
data class ErrorState(val drawable: Drawable?, val request: ImageRequest, val throwable: Throwable)

/** A request had no data to load. */
class LoadFailedException : RuntimeException("The request's data is null.")

/** Whether an image of a size can be decoded as a hardware bitmap. */
interface DecodeStrategy {
	// Called for each image with its target size.
	fun canDecode(size: TargetSize): Boolean
}

/** Allows hardware bitmaps always, or never. */
class BitmapDecodeStrategy(private val allowHardware: Boolean) : DecodeStrategy {
	/**
	 * Ignores the size and answers with the flag alone.
	 */
	override fun canDecode(size: TargetSize) = allowHardware
}

/**
 * For API 26 and 27, where each hardware bitmap holds a file descriptor: small images and a
 * process near its descriptor limit decode in software.
 */
class SafeDecodeStrategy : DecodeStrategy {
	override fun canDecode(size: TargetSize): Boolean {
		// Either side under 100 pixels counts as small; 80 by 500 is small, and an Unspecified
		// side never counts.
		val small = listOf(size.width, size.height).any { it is SizeDimension.Pixels && it.px < 100 }
		// Counts the entries of /proc/self/fd, the process's open descriptors. If the directory
		// cannot be listed, the count is 0 and only the size decides. With 749 open descriptors
		// hardware is allowed; with 750 it is not.
		return !small && (File("/proc/self/fd").list()?.size ?: 0) < 750
	}
}

/**
 * useLegacyDecoder is read from the running device once, when the object is first used.
 */
object DeviceFlags {
	/** Hardware bitmaps came with API 26. */
	@JvmField
	val useLegacyDecoder = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
}

object TransformationConfigs {
	/** The configs a transformation can draw on. */
	@JvmField
	val supported = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}

object ImageUtils {
	/** Requests that use the disk cache are kept under their data's text. */
	@JvmStatic
	fun cacheKey(request: ImageRequest): String? = if (request.cacheEnabled) request.data?.toString() else null

	/**
	 * The drawable of the resource, or else of the fallback resource (0 naming none), or else the
	 * given drawable.
	 */
	@JvmStatic
	fun resolveDrawable(request: ImageRequest, resId: Int?, fallbackResId: Int?, drawable: Drawable?): Drawable? {
		// The resource id takes precedence over the fallback id; when both are null, the given
		// drawable is returned unchanged.
		val id = resId ?: fallbackResId ?: return drawable
		// An id of 0 gives null without looking at the fallback; an id that names no drawable
		// makes getDrawable throw Resources.NotFoundException.
		return if (id == 0) null else request.context.getDrawable(id)
	}
}
