package de.rendavia.mticket.overview;

import androidx.fragment.app.ListFragment;

/** The overview list of the shop's tickets. */
public class TICKeosOverviewListFragment extends ListFragment {
}
