/*
 * A WorkManager worker that gets its log repository, request handler and network time fields from
 * the main component. doWork reports success at once.
 */
package de.rendavia.mticket.services.log;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.LogRequestHandler;
import de.rendavia.mticket.common.LogMessageRepository;
import de.rendavia.mticket.common.NetworkTimeUtilsImpl;
import de.rendavia.mticket.di.product.MainComponentLocator;

public class LogWorker extends Worker {
    LogMessageRepository logMessageRepository;
    LogRequestHandler logRequestHandler;
    NetworkTimeUtilsImpl networkTimeUtils;

    public LogWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // WorkManager constructs the worker itself, so injection happens in the constructor,
        // before doWork can run.
        MainComponentLocator.getMainComponent(context).inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
