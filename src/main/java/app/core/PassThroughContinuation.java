/*
 * A ContinuationImpl whose invokeSuspend rethrows a failed Result and otherwise returns the value
 * unchanged to the completion.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes the caller's continuation with the result of a suspending DAO call, on the caller's
 * dispatcher.
 */
public abstract class PassThroughContinuation extends ContinuationImpl {

    protected PassThroughContinuation(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        // A failure is thrown here, and the base class passes it on to the completion as a failed
        // result.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
