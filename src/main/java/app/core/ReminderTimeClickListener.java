package app.core;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import de.talnolor.android.R;

public final class ReminderTimeClickListener implements DialogInterface.OnClickListener {

    public final CheckoutReminderScreen owner;

    public ReminderTimeClickListener(CheckoutReminderScreen screen) {
        this.owner = screen;
    }

    /**
     * The selected index is used directly in the minutes array, so the array must have at least as
     * many entries as the dialog has items.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CheckoutReminderScreen screen = this.owner;
        CheckoutReminderViewModel viewModel = screen.viewModel;
        int[] minutes = screen.getResources().getIntArray(R.array.haf_push_reminder_time_check_out_minutes);
        int selectedMinutes = minutes[which];

        viewModel.reminderMinutes.setValue(selectedMinutes);

        LiveData liveData = viewModel.reminder;
        // The settings object is changed in place without setValue, so observers of reminder are
        // not told about these two writes.
        ReminderSettings currentBeat = (ReminderSettings) liveData.getValue();
        if (currentBeat != null) {
            // Choosing 0 minutes turns the reminder off.
            currentBeat.enabled = selectedMinutes > 0;
        }

        ReminderSettings currentBeatObj = (ReminderSettings) liveData.getValue();
        if (currentBeatObj != null) {
            currentBeatObj.minutes = selectedMinutes;
        }
    }
}
