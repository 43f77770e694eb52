package app.core;

import android.view.WindowInsetsAnimationControlListener;

/**
 * Casts a raw Object to a WindowInsetsAnimationControlListener.
 */
public final class InsetsControlListenerCast {

    /**
     * Casts {@code raw} to {@link android.view.WindowInsetsAnimationControlListener}.
     *
     * @param raw the object to cast
     * @return the cast listener, or throws ClassCastException if the type does not match
     */
    public static WindowInsetsAnimationControlListener toInsetsControlListener(Object raw) {
        // A null argument passes the cast and is returned as null.
        return (WindowInsetsAnimationControlListener) raw;
    }
}
