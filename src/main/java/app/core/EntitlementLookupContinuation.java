/*
 * Gives findContent its own continuation type; the completion goes unchanged to
 * PassThroughContinuation's constructor.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * The continuation of a lookup of an entitlement meta or content.
 */
public final class EntitlementLookupContinuation extends PassThroughContinuation {
    public EntitlementLookupContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
