/*
 * A class with no members of its own.
 */
package de.rendavia.mticket.viewmodels;

public class MobileShopViewModelFactory {
}
