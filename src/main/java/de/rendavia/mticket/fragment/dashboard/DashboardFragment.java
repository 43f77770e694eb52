/*
 * A fragment whose whole view is one TextView showing ticket and favourite counts. Values set on
 * the public counters LiveData are observed for the view's lifetime by a FragmentChangeObserver
 * built with this fragment and 0. showCounters writes the two numbers into the text view.
 */
package de.rendavia.mticket.fragment.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.core.DashboardCounters;
import app.core.FragmentChangeObserver;
import de.talnolor.android.R;

/** The shop's dashboard: shows how many tickets and favourites there are. */
public class DashboardFragment extends Fragment {
    public final MutableLiveData<DashboardCounters> counters = new MutableLiveData<>();
    private TextView countersView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        countersView = new TextView(requireContext());
        return countersView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Using the view lifecycle owner ends delivery when the view is destroyed, so a recreated
        // view gets one new observer and no stale one.
        counters.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 0));
    }

    /**
     * Needs onCreateView to have run first, since countersView is only set there.
     */
    public void showCounters(DashboardCounters counters) {
        // The format string receives the ticket count first and the favourite count second.
        countersView.setText(getString(R.string.dashboard_counters, counters.getTickets(), counters.getFavorites()));
    }
}
