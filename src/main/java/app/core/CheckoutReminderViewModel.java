/*
 * Holds the checkout reminder state: the minutes, starting at 0 for off, and the reminder
 * settings.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CheckoutReminderViewModel extends ViewModel {
    public final MutableLiveData<Integer> reminderMinutes = new MutableLiveData<>(0);
    public final MutableLiveData<ReminderSettings> reminder = new MutableLiveData<>(new ReminderSettings());
}
