/*
 * Plain mutable holder; callers read and write both fields directly.
 */
package app.core;

/** The check-out reminder: on or off, and how many minutes ahead. */
public final class ReminderSettings {
    public boolean enabled;
    public int minutes;
}
