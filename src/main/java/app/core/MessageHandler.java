/*
 * A Handler bound to a given Looper or, with the no-argument constructor, to the calling thread's
 * looper. dispatchMessage is final and only defers to Handler.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    private static HandlerState cachedState;

    public MessageHandler(Looper looper) {
        super(looper);
    }

    public MessageHandler() {}

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
    }
}
