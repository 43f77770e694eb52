/*
 * A memberless type that ResourceRepositoryImpl implements and workers hold.
 */
package de.rendavia.mticket.services.resources;

public interface ResourceRepository {
}
