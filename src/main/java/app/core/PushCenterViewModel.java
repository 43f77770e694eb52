/*
 * Loads the push centre's subscriptions, messages and subscribed channels from the push database
 * on a background thread and publishes them through LiveData that the tabs observe. refresh runs
 * once at construction and again on demand, and status marks the start and end of each load.
 * setSubscribedChannels writes the channel list, then republishes what the database stored.
 */
package app.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import de.talnolor.android.R;
import de.talnolor.data.PushEvent;
import de.talnolor.data.push.PushDao;
import de.talnolor.data.push.PushDatabase;
import de.talnolor.utils.ConcurrencyUtils;
import de.talnolor.utils.livedata.Event;

/** The push centre's data: subscriptions and messages from the push database. */
public class PushCenterViewModel extends AndroidViewModel {
    /** True while loading. */
    public final MutableLiveData<Boolean> status = new MutableLiveData<>(false);
    /** Messages to show once, e.g. a failed load. */
    public final MutableLiveData<Event<String>> statusEvent = new MutableLiveData<>();
    public final MutableLiveData<List<BasePushAbo>> subscriptions = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<PushEvent>> messages = new MutableLiveData<>(new ArrayList<>());
    /** The channel ids (comma-separated) the subscriptions are subscribed to, as stored. */
    public final MutableLiveData<String> subscribedChannels = new MutableLiveData<>("");

    public PushCenterViewModel(@NonNull Application application) {
        super(application);
        refresh();
    }

    public void refresh() {
        // setValue has to run on the main thread, so refresh must be called from there; the
        // background work below uses postValue instead.
        status.setValue(true);
        ConcurrencyUtils.runOnBackgroundThread(() -> {
            try {
                PushDatabase database = PushDatabase.getInstance(getApplication());
                subscriptions.postValue(database.pushDao().getAbos(null));
                messages.postValue(database.pushDao().getEvents(null));
                subscribedChannels.postValue(database.pushDao().getSubscribedChannels());
            } catch (RuntimeException e) {
                statusEvent.postValue(new Event<>(getApplication().getString(R.string.haf_push_load_failed)));
            }
            // Reached on success and after a caught failure alike, so the loading flag drops back
            // to false in both cases.
            status.postValue(false);
        });
    }

    /** Subscribes the subscriptions to the given channels (comma-separated ids). */
    public void setSubscribedChannels(String channelIds) {
        ConcurrencyUtils.runOnBackgroundThread(() -> {
            PushDao dao = PushDatabase.getInstance(getApplication()).pushDao();
            dao.updateSubscribedChannels(channelIds);
            // Reading back after the update publishes the stored value rather than the argument.
            subscribedChannels.postValue(dao.getSubscribedChannels());
        });
    }
}
