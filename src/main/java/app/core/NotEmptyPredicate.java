/*
 * Kotlin function that returns true when its argument, cast to CharSequence, is not empty.
 */
package app.core;

import android.text.TextUtils;

import kotlin.jvm.functions.Function1;

public final class NotEmptyPredicate implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return !TextUtils.isEmpty((CharSequence) o);
    }
}
