package app.core;

import android.content.ClipData;

import androidx.core.util.Predicate;

/**
 * Accepts only ClipData. Any other argument type throws ClassCastException.
 */
public final class ClipDataFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        // IntentSanitizer.Builder's default clip data check: no ClipData passes until allowClipData
        // sets another.
        ClipData clipData = (ClipData) obj;
        return false;
    }
}
