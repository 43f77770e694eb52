/*
 * Shows the current checkout reminder time and a button that opens a dialog of preset times. The
 * text follows reminderMinutes in the screen's ViewModel. The chosen item goes to a
 * ReminderTimeClickListener, which is given this screen.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import de.talnolor.android.R;

/** The reminder to check out: its time is chosen in a dialog, 0 minutes turns it off. */
public class CheckoutReminderScreen extends BaseScreen {
    public CheckoutReminderViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this screen, so its value outlives configuration changes. It
        // must exist before onCreateView observes it.
        viewModel = new ViewModelProvider(this).get(CheckoutReminderViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        TextView state = new TextView(inflater.getContext());
        // A positive value is formatted into the minutes text; for example, 15 gives that text
        // with 15. 0 shows the off text.
        viewModel.reminderMinutes.observe(getViewLifecycleOwner(), minutes -> state.setText(minutes > 0
                ? getString(R.string.haf_push_reminder_minutes, minutes) : getString(R.string.haf_push_reminder_off)));
        Button choose = new Button(inflater.getContext());
        choose.setText(R.string.haf_push_reminder_time);
        choose.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setTitle(R.string.haf_push_reminder_time)
                .setItems(R.array.haf_push_reminder_time_check_out, new ReminderTimeClickListener(this))
                .show());
        // The status text goes above the button.
        view.addView(state);
        view.addView(choose);
        return view;
    }
}
