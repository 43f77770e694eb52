/*
 * A coroutine body that calls markSeen on the message list view model and returns Unit. The
 * continuation passed to the constructor is not kept.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import de.talnolor.ui.notification.viewmodel.PushMessageListViewModel;

/** When the message list pauses, its messages count as seen. */
public final class PauseUpdateTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PushMessageListViewModel model;

    public PauseUpdateTask(PushMessageListViewModel model, Continuation<? super Unit> continuation) {
        this.model = model;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // markSeen is a plain call, so the body runs straight through and never returns
        // COROUTINE_SUSPENDED.
        model.markSeen();
        return Unit.INSTANCE;
    }
}
