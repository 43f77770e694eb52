/*
 * Keeps the context given at construction; its repository and dispatcher fields stay null until
 * something else assigns them.
 */
package de.rendavia.mticket.services.resources;

import android.content.Context;
import de.rendavia.mticket.utils.CoDispatchers;

public class ResourceRepositoryWrapper {
    ResourceRepository resourceRepository;
    CoDispatchers coDispatchers;
    final Context context;

    public ResourceRepositoryWrapper(Context context) {
        this.context = context;
    }
}
