/*
 * Runnable whose index picks the action and how the target is cast: 0 makes a list of views
 * INVISIBLE, 1 runs a deferred update on a GoogleMapComponent, and any other value updates a
 * PerlUpdater and schedules its next run.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentTransition;

import de.talnolor.googlemap.component.GoogleMapComponent;
import de.talnolor.utils.PerlUpdater;

import java.util.ArrayList;

public final class SwitchRunnable implements Runnable {
    public final int index;
    public final Object target;

    public SwitchRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                FragmentTransition.setViewVisibility((ArrayList<View>) this.target, View.INVISIBLE);
                return;
            case 1:
                GoogleMapComponent.runDeferredUpdate((GoogleMapComponent) this.target);
                return;
            default:
                ((PerlUpdater) this.target).updateAndScheduleNext();
                return;
        }
    }
}
