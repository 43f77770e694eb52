/*
 * Binds text views and view visibility to LiveData. It observes with the view's lifecycle owner,
 * so updates stop when the view is destroyed.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

/** A screen of push messages; binds its views to live data for the view's lifetime. */
public class BaseMessageScreen extends BaseScreen {
    public void bindText(TextView view, LiveData<String> text) {
        text.observe(getViewLifecycleOwner(), view::setText);
    }

    public void bindVisibility(View view, LiveData<Boolean> visible) {
        // Only TRUE shows the view. Both false and null hide it as GONE.
        visible.observe(getViewLifecycleOwner(), value -> view.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE));
    }
}
