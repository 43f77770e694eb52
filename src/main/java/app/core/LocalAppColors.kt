/*
 * Provides AppColors through a static composition local whose default comes from AppColorsDefault.
 */
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object LocalAppColors {
    @JvmField
    val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf(AppColorsDefault)
}
