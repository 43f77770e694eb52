/*
 * Declares a class that holds no state and defines no methods.
 */
package app.core;

public class CartPriceRequestHandler {
}
