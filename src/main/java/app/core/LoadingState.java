/*
 * Three plain states for an entitlement's content, carrying no data.
 */
package app.core;

/** Whether an entitlement's content is being loaded, was loaded or failed to load. */
public enum LoadingState {
    LOADING, LOADED, FAILED
}
