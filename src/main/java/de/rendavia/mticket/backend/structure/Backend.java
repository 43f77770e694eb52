/*
 * Holds one backend's settings and feature flags behind getters; nothing here sets them. Gson
 * matches each JSON key to the field of the same name, so the key isDefault fills isDefault and
 * moticsId fills the value getMoticsID returns. Keys absent from the file leave booleans false,
 * the int 0 and the strings null, so a missing feature flag reads as the feature being off.
 */
package de.rendavia.mticket.backend.structure;

import android.content.Context;

/**
 * One ticket shop backend of the licences file, with the features it offers. Gson fills the
 * fields from the file's JSON.
 */
public class Backend {
    /**
     * Null when the JSON has no key entry; getKey passes that on unchanged.
     */
    private String key;
    private String displayName;
    private boolean isDefault;
    private int moticsId;
    private boolean liveEnvironment;
    private boolean featureAnonymousPurchase;
    private boolean featureNativeLogin;
    private boolean featureTickeosConnect;
    private boolean featureAppShortcuts;
    private boolean featureProductListStartingPrice;

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public int getMoticsID() {
        return moticsId;
    }

    public boolean isLiveEnvironment() {
        return liveEnvironment;
    }

    public boolean hasFeatureAnonymousPurchase() {
        return featureAnonymousPurchase;
    }

    public boolean hasFeatureNativeLogin() {
        return featureNativeLogin;
    }

    public boolean hasFeatureTickeosConnect() {
        return featureTickeosConnect;
    }

    public boolean hasFeatureAppShortcuts() {
        return featureAppShortcuts;
    }

    public boolean hasFeatureProductListStartingPrice() {
        return featureProductListStartingPrice;
    }

    /** Called when the backend becomes the active one; its parsed fields need no further setup. */
    public void init(Context context) {
    }
}
