/*
 * A PassThroughContinuation that only passes its completion to the base constructor and adds no
 * behaviour.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * The continuation of a write of entitlement metas.
 */
public final class MetaWriteContinuation extends PassThroughContinuation {
    public MetaWriteContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
