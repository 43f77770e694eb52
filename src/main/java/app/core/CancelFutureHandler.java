/*
 * Wraps a scheduled future as a cancellation handler. When it is invoked with a non-null
 * Throwable, it cancels the future without interrupting a task that is already running. A null
 * cause leaves the future alone.
 */
package app.core;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;

public final class CancelFutureHandler extends CancellationHandler {
    public final Future<?> future;

    public CancelFutureHandler(ScheduledFuture<?> scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void onCancel(Throwable th) {
        if (th != null) {
            this.future.cancel(false);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "CancelFutureOnCancel[" + this.future + "]";
    }
}
