/*
 * An empty class with no fields or methods.
 */
package de.rendavia.mticket;

public class TickeosLibraryProductPresetMatcher {
}
