/*
 * Describes a push subscription: the id, name and sort order can only be read, while the enabled
 * flag, language, description, options and channels can also be set.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** A push subscription's description: name, language, options and channels. */
public interface PushAboInfo {
    /** A channel the subscription can receive messages on. */
    interface Channel {
    }

    /** An option of the subscription (ChannelOptionType names its kinds). */
    interface Option {
    }

    boolean isEnabled();

    void setEnabled(boolean enabled);

    String getId();

    void setLanguage(String language);

    String getLanguage();

    String getName();

    String getDescription();

    void setDescription(String description);

    int getSortOrder();

    ArrayList<Option> getOptions();

    /**
     * The raw type accepts a list of any element type, with no compile-time check.
     */
    void setOptions(ArrayList options);

    void setChannels(List<Channel> channels);

    ArrayList<Channel> getChannels();
}
