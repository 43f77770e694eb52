/*
 * Declares the four back-gesture callbacks. Started and progressed receive a BackEventCompat;
 * cancelled and invoked receive no event. Use is restricted to the library group.
 */
package app.core;

import androidx.activity.BackEventCompat;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface BackEventListener {
    void onBackCancelled();

    void onBackInvoked();

    void onBackProgressed(@NonNull BackEventCompat backEventCompat);

    void onBackStarted(@NonNull BackEventCompat backEventCompat);
}
