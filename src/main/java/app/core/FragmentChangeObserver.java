/*
 * Observes live data and acts on each new value by its type code: type 0 hands the value to a
 * dashboard fragment's counters, and every other type opens the target's progress dialog.
 */
package app.core;

import androidx.lifecycle.Observer;

import de.rendavia.mticket.fragment.dashboard.DashboardFragment;

/**
 * Implements the raw Observer type, so onChanged receives Object and each branch casts the value
 * itself.
 */
public final class FragmentChangeObserver implements Observer {
    public final int type;
    public final Object target;

    public FragmentChangeObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        Object target = this.target;
        // Type 0 expects a DashboardFragment and DashboardCounters. Any other type expects a
        // ProgressFragment and a Boolean. A mismatch throws ClassCastException.
        switch (type) {
            case 0:
                ((DashboardFragment) target).showCounters((DashboardCounters) obj);
                return;
            default:
                ProgressFragment progressFragment = (ProgressFragment) target;
                Boolean value = (Boolean) obj;
                progressFragment.showProgressDialog();
                return;
        }
    }
}
