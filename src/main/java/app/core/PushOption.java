/*
 * Pairs a push dialog choice's label with the action it runs; both fields are fixed at
 * construction.
 */
package app.core;

/** A choice of the push dialog: its label and what it starts. */
public final class PushOption {
    public final String label;
    public final Runnable action;

    public PushOption(String label, Runnable action) {
        this.label = label;
        this.action = action;
    }
}
