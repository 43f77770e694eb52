package app.core;

import android.text.TextUtils;

public final class NotEmptyPredicate implements InvokeFunction {
    @Override
    public final Object invoke(Object o) {
        // Non-empty text gives true. Null and "" give false, and a non-CharSequence throws
        // ClassCastException.
        return !TextUtils.isEmpty((CharSequence) o);
    }
}
