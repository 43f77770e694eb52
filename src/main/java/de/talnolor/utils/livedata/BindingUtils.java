/*
 * Binds LiveData to view properties while the lifecycle owner is active. Each new value, including
 * null, is written straight to the view through a method reference.
 */
package de.talnolor.utils.livedata;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class BindingUtils {
    private BindingUtils() {
    }

    public static void bindContentDescription(View view, LifecycleOwner owner, LiveData<String> description) {
        description.observe(owner, view::setContentDescription);
    }

    public static void bindDrawable(ImageView view, LifecycleOwner owner, LiveData<Drawable> drawable) {
        drawable.observe(owner, view::setImageDrawable);
    }
}
