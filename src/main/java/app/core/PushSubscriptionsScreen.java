/*
 * Lists the subscriptions as text rows in a vertical LinearLayout and rebuilds every row whenever
 * the shared view model's subscription list changes. Tapping a row opens that subscription's
 * messages.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import de.talnolor.android.R;

/** The push centre's tab of subscriptions; one opens its messages. */
public class PushSubscriptionsScreen extends BaseScreen {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        PushCenterViewModel viewModel = new ViewModelProvider(requireActivity()).get(PushCenterViewModel.class);
        viewModel.subscriptions.observe(getViewLifecycleOwner(), abos -> {
            // Clearing first keeps rows from piling up across updates.
            list.removeAllViews();
            if (abos.isEmpty()) {
                // An empty list shows a single placeholder row instead.
                list.addView(row(R.string.haf_push_no_subscriptions));
            }
            for (BasePushAbo abo : abos) {
                TextView row = row(0);
                // The header text is formatted with the subscription's departure and arrival.
                row.setText(getString(R.string.haf_push_msg_header_descr, abo.departure, abo.arrival));
                row.setOnClickListener(v -> NavigationUtils.getNavigator(this).showScreen(PushMessageListScreen.newInstance(abo)));
                list.addView(row);
            }
        });
        return list;
    }

    private TextView row(int textRes) {
        TextView row = new TextView(requireContext());
        row.setPadding(32, 24, 32, 24);
        // Zero is never a valid resource id, so it marks a row whose text is set later.
        if (textRes != 0) {
            row.setText(textRes);
        }
        return row;
    }
}
