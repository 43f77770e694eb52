/*
 * Turns an ImageRequest and a target size into DecodeOptions, reconciling the requested bitmap
 * config with transformations, hardware-bitmap limits and the decode strategy, and also builds
 * error states for failed loads. The strategy is fixed once per factory from DeviceFlags and the
 * API level, and createOptions asks it about each HARDWARE request. The companion helpers are
 * static so they can be called without a factory, and createOptions reuses canUseHardwareBitmap.
 */
package app.core

import android.graphics.Bitmap
import android.os.Build

class ImageRequestFactory(
    val dataSource: ImageDataSource,
    val settings: ImageSettings
) {
    // API 26 and 27 get their own decode strategy
    val decodeStrategy = when {
        // The legacy-decoder flag is checked first, so devices that have it get
        // BitmapDecodeStrategy(false) even on the two API levels below.
        DeviceFlags.useLegacyDecoder -> BitmapDecodeStrategy(false)
        Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 -> SafeDecodeStrategy()
        else -> BitmapDecodeStrategy(true)
    }

    /**
     * Declared as a member extension, so callers need the factory as a receiver in scope, for
     * example inside with(factory).
     */
    fun ImageRequest.createOptions(size: TargetSize): DecodeOptions {
        val requestedBitmapConfig = config

        val decodeConfig = when {
            // The first match wins: with any transformation, a config outside
            // TransformationConfigs.supported becomes ARGB_8888 before the hardware checks run.
            transformations.isNotEmpty() &&
                    requestedBitmapConfig !in TransformationConfigs.supported -> Bitmap.Config.ARGB_8888
            // For example, a HARDWARE request with allowHardware false, or one whose size the
            // strategy cannot decode, is decoded as ARGB_8888 instead.
            requestedBitmapConfig == Bitmap.Config.HARDWARE &&
                    (!canUseHardwareBitmap(this, requestedBitmapConfig) ||
                            !decodeStrategy.canDecode(size)) -> Bitmap.Config.ARGB_8888
            else -> requestedBitmapConfig
        }

        // With hardware disabled in settings, the cap is the fixed 4 instead of the request's own
        // maxSize.
        val maxSize = when {
            settings.isHardwareEnabled -> this.maxSize
            else -> 4
        }

        // If either dimension is Unspecified, the sample size becomes 2 whatever the request asked
        // for.
        val maxSampleSize = when {
            size.width == SizeDimension.Unspecified || size.height == SizeDimension.Unspecified -> 2
            else -> this.maxSampleSize
        }

        // Uses the final decodeConfig, not the requested one; for example, allowDownsample true
        // with one transformation still gives false.
        val requestedAllowDownsample = allowDownsample &&
                transformations.isEmpty() && decodeConfig != Bitmap.Config.ALPHA_8

        return DecodeOptions(
            data = data,
            config = decodeConfig,
            colorSpace = colorSpace,
            size = size,
            maxSampleSize = maxSampleSize,
            diskCacheKey = ImageUtils.cacheKey(this),
            allowDownsample = requestedAllowDownsample,
            interpolate = interpolate,
            quality = quality,
            diskCacheEnabled = cacheEnabled,
            diskCacheWritable = diskCacheWritable,
            isPrefetch = prefetch,
            tileWidth = tileWidth,
            tileHeight = tileHeight,
            maxSize = maxSize
        )
    }

    companion object {
        @JvmStatic
        fun buildErrorState(
            request: ImageRequest,
            throwable: Throwable
        ): ErrorState {
            // A LoadFailedException tries the fallback drawables first and uses the error
            // drawables only when that resolves to null; every other throwable goes straight to
            // the error drawables.
            return if (throwable is LoadFailedException) {
                val errorDrawable = ImageUtils.resolveDrawable(
                    request,
                    request.fallbackResId,
                    request.fallbackErrorResId,
                    request.options.fallbackDrawable
                ) ?: ImageUtils.resolveDrawable(
                    request,
                    request.errorResId,
                    request.errorFallbackResId,
                    request.options.errorDrawable
                )
                ErrorState(errorDrawable, request, throwable)
            } else {
                val errorDrawable = ImageUtils.resolveDrawable(
                    request,
                    request.errorResId,
                    request.errorFallbackResId,
                    request.options.errorDrawable
                )
                ErrorState(errorDrawable, request, throwable)
            }
        }

        @JvmStatic
        fun canUseHardwareBitmap(
            request: ImageRequest,
            requestedBitmapConfig: Bitmap.Config
        ): Boolean {
            // Non-HARDWARE configs always pass; HARDWARE needs allowHardware and, for a
            // ViewTarget, a suitable view.
            if (requestedBitmapConfig != Bitmap.Config.HARDWARE) {
                return true
            }
            if (!request.allowHardware) {
                return false
            }

            val target = request.target
            if (target is ViewTarget) {
                // isHardwareAccelerated reads false while the view is detached, so a detached view
                // is accepted rather than rejected.
                return target.view.run { !isAttachedToWindow || isHardwareAccelerated }
            }
            return true
        }
    }
}
