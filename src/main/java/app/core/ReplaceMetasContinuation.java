/*
 * Wraps the caller's completion for the coroutine that replaces the entitlement metas.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * The continuation of the replacement of all entitlement metas.
 */
public final class ReplaceMetasContinuation extends PassThroughContinuation {
    public ReplaceMetasContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
