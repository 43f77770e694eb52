package app.core;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Accepts only ClipData. Any other argument type throws ClassCastException.
 */
public final class ClipDataFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.q((ClipData) obj);
    }
}
