/*
 * A WorkManager worker whose dispatchers, ticket repositories and state receiver are filled from
 * the main component in the constructor, so they are set before WorkManager can call doWork.
 */
package de.rendavia.mticket.services.sync.tickets;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.rendavia.mticket.peer.ticket.TicketMetaRepository;
import de.rendavia.mticket.peer.ticket.TicketRepository;
import de.rendavia.mticket.utils.CoDispatchers;
import de.rendavia.mticket.di.product.MainComponentLocator;

public class TicketDownloadWorker extends Worker {
    CoDispatchers coDispatchers;
    TicketMetaRepository ticketMetaRepository;
    TicketRepository ticketRepository;
    TicketDownloadStateReceiver ticketDownloadStateReceiver;

    public TicketDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Injection follows super because Java allows no statement before it; a subclass of this
        // worker would run it before its own constructor body.
        MainComponentLocator.getMainComponent(context).inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
