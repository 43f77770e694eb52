/*
 * Declares an empty public class with no fields or methods.
 */
package de.rendavia.mticket.fragment.login.connect;

public class TConnectRepository {
}
