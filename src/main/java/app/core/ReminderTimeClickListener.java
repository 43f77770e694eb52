/*
 * Applies a reminder time picked in a dialog: the clicked index selects minutes from a resource
 * array, and the value goes into the view model's minutes LiveData and into the current reminder
 * settings, where a value above zero also turns the reminder on.
 */
package app.core;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import de.talnolor.android.R;

public final class ReminderTimeClickListener implements DialogInterface.OnClickListener {

    public final CheckoutReminderScreen owner;

    public ReminderTimeClickListener(CheckoutReminderScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CheckoutReminderScreen screen = this.owner;
        CheckoutReminderViewModel viewModel = screen.viewModel;
        int[] minutes = screen.getResources().getIntArray(R.array.haf_push_reminder_time_check_out_minutes);
        // For example, an entry of 0 sets enabled to false, while 15 sets it to true.
        int selectedMinutes = minutes[which];

        viewModel.reminderMinutes.setValue(selectedMinutes);

        LiveData liveData = viewModel.reminder;
        ReminderSettings current = (ReminderSettings) liveData.getValue();
        if (current != null) {
            current.enabled = selectedMinutes > 0;
        }

        ReminderSettings latest = (ReminderSettings) liveData.getValue();
        if (latest != null) {
            latest.minutes = selectedMinutes;
        }
    }
}
