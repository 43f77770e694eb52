/*
 * Implements ResourceRepository over a resource DAO received once and kept in a final field.
 */
package de.rendavia.mticket.services.resources;

import de.rendavia.mticket.peer.resource.ResourceDao;

public class ResourceRepositoryImpl implements ResourceRepository {
    final ResourceDao resourceDao;

    public ResourceRepositoryImpl(ResourceDao resourceDao) {
        this.resourceDao = resourceDao;
    }
}
