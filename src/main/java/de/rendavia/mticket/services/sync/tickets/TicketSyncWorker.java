/*
 * A WorkManager worker whose fields, all non-final and package-private, are set by the main
 * component during construction, so they are in place before WorkManager can call doWork.
 */
package de.rendavia.mticket.services.sync.tickets;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.SyncRequestHandler;
import de.rendavia.mticket.buyticket.credit.CreditRepository;
import de.rendavia.mticket.common.NetworkTimeUtils;
import de.rendavia.mticket.peer.ticket.TicketMetaRepository;
import de.rendavia.mticket.peer.ticket.TicketRepository;
import de.rendavia.mticket.peer.trip.TripRepository;
import de.rendavia.mticket.services.resources.ResourceDownloadUseCase;
import de.rendavia.mticket.di.product.MainComponentLocator;

public class TicketSyncWorker extends Worker {
    CreditRepository creditRepository;
    TripRepository tripRepository;
    TicketMetaRepository ticketMetaRepository;
    TicketRepository ticketRepository;
    ResourceDownloadUseCase resourceDownloadUseCase;
    SyncRequestHandler syncRequestHandler;
    NetworkTimeUtils mNetworkTimeUtils;

    public TicketSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // getMainComponent resolves the component from the context the worker was built with, and
        // inject then assigns the fields.
        MainComponentLocator.getMainComponent(context).inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Success finishes the work for good; WorkManager does not run it again as it would after
        // a retry.
        return Result.success();
    }
}
