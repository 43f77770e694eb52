/*
 * The two kinds a shortcut can have: connection or location.
 */
package de.talnolor.shortcuts;

/**
 * What a shortcut leads to.
 */
public enum ShortcutType {
    CONNECTION, LOCATION
}
