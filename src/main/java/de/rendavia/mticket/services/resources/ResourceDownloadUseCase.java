/*
 * Gathers the collaborators a resource download works with, fixed once at construction in final
 * fields that code in the same package can read directly.
 */
package de.rendavia.mticket.services.resources;

import android.content.Context;
import app.core.ResourceRequestHandler;
import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.model.manifest.HtaccessHeaderUseCaseImpl;

public class ResourceDownloadUseCase {
    final Context context;
    final HtaccessHeaderUseCaseImpl htaccessUseCase;
    final ResourceRequestHandler resourceRequestHandler;
    final LogMessageRepository logMessageRepository;

    /**
     * Stores each argument unchanged, so this object shares those instances with whoever created
     * it.
     */
    public ResourceDownloadUseCase(Context context, HtaccessHeaderUseCaseImpl htaccessUseCase, ResourceRequestHandler resourceRequestHandler, LogMessageRepository logMessageRepository) {
        this.context = context;
        this.htaccessUseCase = htaccessUseCase;
        this.resourceRequestHandler = resourceRequestHandler;
        this.logMessageRepository = logMessageRepository;
    }
}
