/*
 * Loads one subscription and its push events from the push database on a background thread, then
 * posts everything the message list shows: header texts, counts, visibility flags and the event
 * list. The constructor reads the id and type from the arguments and sets the type-based icon and
 * option text synchronously. load fills in the rest once. markSeen stores the current time as last
 * seen but does not reload, so the unseen flag changes only on a later load.
 */
package de.talnolor.ui.notification.viewmodel;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.core.AboTypeMapper;
import app.core.BasePushAbo;
import app.core.CalendarConverters;
import de.talnolor.android.R;
import de.talnolor.data.PushEvent;
import de.talnolor.data.push.PushDatabase;
import de.talnolor.utils.ConcurrencyUtils;

/** The messages of one subscription (arguments of PushMessageListScreen) and what its views show. */
public class PushMessageListViewModel extends AndroidViewModel {
    public final String aboId;
    public final int aboType;
    /** The subscription, once loaded; null when it does not exist. */
    public volatile BasePushAbo abo;

    public final MutableLiveData<Boolean> aboAvailability = new MutableLiveData<>();
    public final MutableLiveData<String> departureText = new MutableLiveData<>();
    public final MutableLiveData<String> arrivalText = new MutableLiveData<>();
    public final MediatorLiveData<String> headerContentDescription = new MediatorLiveData<>();
    public final MutableLiveData<Drawable> subscriptionTypeIcon = new MutableLiveData<>();
    public final MutableLiveData<String> subText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> subTextVisible = new MutableLiveData<>(false);
    public final MutableLiveData<String> flagDescription = new MutableLiveData<>();
    public final MutableLiveData<Boolean> flagDescriptionVisible = new MutableLiveData<>(false);
    public final MutableLiveData<String> optionsDescription = new MutableLiveData<>();
    public final MutableLiveData<Boolean> optionsDescriptionVisible = new MutableLiveData<>(false);
    public final MutableLiveData<String> statusText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> statusTextVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> emptyTextVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> detailsButtonVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> alternativesButtonVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> buttonDividerVisible = new MutableLiveData<>(false);
    public final MutableLiveData<List<PushEvent>> messages = new MutableLiveData<>();

    public PushMessageListViewModel(@NonNull Application application, Bundle args) {
        super(application);
        // Bundle.getString yields null when the key is missing.
        aboId = args.getString("de.talnolor.ui.notification.screen.PushMessageListScreen.aboId");
        aboType = AboTypeMapper.fromName(args.getString("de.talnolor.ui.notification.screen.PushMessageListScreen.aboType"));
        Resources resources = application.getResources();
        // aboType is used directly as an index into both resource arrays, so it must lie within
        // their lengths. Type 1, for example, picks the second colour and the second description.
        TypedArray colors = resources.obtainTypedArray(R.array.haf_push_type_colors);
        // A missing colour entry falls back to 0, which is a fully transparent colour.
        subscriptionTypeIcon.setValue(new ColorDrawable(colors.getColor(aboType, 0)));
        // The colour int has already been read, so recycling the TypedArray here loses nothing.
        colors.recycle();
        // An aboType outside the description array throws here, before any loading starts.
        optionsDescription.setValue(resources.getStringArray(R.array.haf_push_type_descriptions)[aboType]);
        // Type 0 hides the options text even though a description was just set for it.
        optionsDescriptionVisible.setValue(aboType != 0);
        // Both texts feed the header description, so it is rebuilt whenever either one changes.
        // The first value posted by load triggers a rebuild while the other text may still be
        // null.
        headerContentDescription.addSource(departureText, text -> updateHeader());
        headerContentDescription.addSource(arrivalText, text -> updateHeader());
        // The database is read off the main thread, which is why load only ever uses postValue.
        ConcurrencyUtils.runOnBackgroundThread(this::load);
    }

    private void updateHeader() {
        // Runs on the main thread, because MediatorLiveData delivers source changes there, so
        // setValue is allowed. A text that is still null is passed to the format as null.
        headerContentDescription.setValue(getApplication().getString(R.string.haf_push_msg_header_descr, departureText.getValue(), arrivalText.getValue()));
    }

    private void load() {
        List<BasePushAbo> abos = PushDatabase.getInstance(getApplication()).pushDao().getAbos(aboId);
        List<PushEvent> events = PushDatabase.getInstance(getApplication()).pushDao().getEvents(aboId);
        // Only the first matching subscription counts. An empty result means the subscription no
        // longer exists.
        BasePushAbo found = abos.isEmpty() ? null : abos.get(0);
        // Written on the background thread; volatile makes the new value visible to the main
        // thread.
        abo = found;
        boolean available = found != null;
        // An event is unseen only if the subscription exists, its timestamp converts, and that
        // time is later than lastSeen. With lastSeen 1000 and events at 900, 1500 and an
        // unconvertible time, unseen is 1.
        int unseen = 0;
        for (PushEvent event : events) {
            Long time = CalendarConverters.myCalendarToTimestamp(event.getTimestamp());
            if (available && time != null && time > found.lastSeen) {
                unseen++;
            }
        }
        // Without a subscription, both texts become null rather than keeping old values.
        departureText.postValue(available ? found.departure : null);
        arrivalText.postValue(available ? found.arrival : null);
        // The quantity string chooses its plural form from the count, for example 1 message versus
        // 3 messages. With no events the text is still set but hidden.
        subText.postValue(getApplication().getResources().getQuantityString(R.plurals.haf_push_msg_count, events.size(), events.size()));
        subTextVisible.postValue(!events.isEmpty());
        // The same applies to unseen events: with 0 unseen the text is set and the flag is hidden.
        flagDescription.postValue(getApplication().getResources().getQuantityString(R.plurals.haf_push_msg_unseen, unseen, unseen));
        flagDescriptionVisible.postValue(unseen > 0);
        // The missing-subscription text is always set; only its visibility depends on
        // availability.
        statusText.postValue(getApplication().getString(R.string.haf_push_abo_missing));
        statusTextVisible.postValue(!available);
        emptyTextVisible.postValue(events.isEmpty());
        // Alternatives need an existing subscription of type 1 and at least one event. The divider
        // shows exactly when that button shows.
        boolean alternatives = available && aboType == 1 && !events.isEmpty();
        detailsButtonVisible.postValue(available);
        alternativesButtonVisible.postValue(alternatives);
        buttonDividerVisible.postValue(alternatives);
        messages.postValue(events);
        aboAvailability.postValue(available);
    }

    /** The subscription's messages count as seen from now on. */
    public void markSeen() {
        // Only the database changes here. The posted unseen count stays until load runs again.
        PushDatabase.getInstance(getApplication()).pushDao().setLastSeen(aboId, System.currentTimeMillis());
    }
}
