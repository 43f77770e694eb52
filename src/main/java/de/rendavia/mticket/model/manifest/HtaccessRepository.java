/*
 * Declares an empty public class with no fields or methods.
 */
package de.rendavia.mticket.model.manifest;

public class HtaccessRepository {
}
