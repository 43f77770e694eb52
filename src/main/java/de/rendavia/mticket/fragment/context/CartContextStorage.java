/*
 * Declares an empty public class with no fields or methods.
 */
package de.rendavia.mticket.fragment.context;

public class CartContextStorage {
}
