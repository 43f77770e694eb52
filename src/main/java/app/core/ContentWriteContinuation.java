/*
 * Gives deleteContent and insertContent their own continuation type; the completion goes unchanged
 * to PassThroughContinuation's constructor.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * The continuation of a write of entitlement content.
 */
public final class ContentWriteContinuation extends PassThroughContinuation {
    public ContentWriteContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
