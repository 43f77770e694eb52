/*
 * A WorkManager worker whose collaborators come from the main component: the constructor injects
 * them, so they are set before WorkManager can call doWork.
 */
package de.rendavia.mticket.services.resources;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.ResourceRequestHandler;
import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.model.manifest.HtaccessRepository;
import de.rendavia.mticket.di.product.MainComponentLocator;

public class ResourceWorker extends Worker {
    /**
     * Not final, since inject assigns them from outside this class.
     */
    ResourceRequestHandler resourceRequestHandler;
    ResourceRepository resourceRepository;
    ResourceDownloadUseCase resourceDownloadUseCase;
    HtaccessRepository htaccessRepository;
    LogMessageRepository logMessageRepository;

    public ResourceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Must follow super, since Java permits no statement before the superclass constructor
        // call.
        MainComponentLocator.getMainComponent(context).inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
