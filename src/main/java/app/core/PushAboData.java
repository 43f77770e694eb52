/*
 * Mutable PushAboInfo holder for a push subscription. The id, the sort order and the channel list
 * object are fixed at construction, while the name, description, language, options and enabled
 * flag can change. Options and channels are copied each time they are read, and options are also
 * copied when replaced. The constructor, however, keeps the very lists it is given.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class PushAboData implements PushAboInfo {
    public final List<PushAboInfo.Channel> channels;
    public final String id;

    public String name;
    public String language;
    public List<PushAboInfo.Option> options;
    public String description;

    public PushAboData(String id, String name, String description, boolean enabled, int sortOrder, ArrayList<PushAboInfo.Option> options, String language, ArrayList<PushAboInfo.Channel> channels) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.enabled = enabled;
        this.sortOrder = sortOrder;
        this.options = options;
        this.language = language;
        this.channels = channels;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public boolean enabled;

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public final String getLanguage() {
        return this.language;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final void setDescription(String description) {
        this.description = description;
    }

    @Override
    public final int getSortOrder() {
        return this.sortOrder;
    }
    public final int sortOrder;

    @Override
    public final ArrayList<PushAboInfo.Option> getOptions() {
        // The list is copied on read, so changes to the result do not reach this object.
        return new ArrayList<>(this.options);
    }

    @Override
    public final void setOptions(ArrayList options) {
        this.options = new ArrayList<>(options);
    }

    @Override
    public final void setChannels(@NonNull List<PushAboInfo.Channel> channels) {
        // The existing list is cleared and refilled because the final field cannot be reassigned,
        // which means the stored list must be mutable.
        this.channels.clear();
        this.channels.addAll(channels);
    }

    @Override
    public final ArrayList<PushAboInfo.Channel> getChannels() {
        return new ArrayList<>(this.channels);
    }
}
