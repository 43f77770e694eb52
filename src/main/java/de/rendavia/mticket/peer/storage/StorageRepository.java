/*
 * Declares an empty public class with no fields or methods.
 */
package de.rendavia.mticket.peer.storage;

public class StorageRepository {
}
