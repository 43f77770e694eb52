/*
 * Declares the entitlement store in the form Kotlin suspend functions take from Java. Each takes a
 * continuation as its last argument and returns an Object that is either the value or the
 * coroutine-suspended marker. observeAllMeta alone returns at once, with a Flow of meta lists. The
 * content writes, meta batches, replaceMetas and findContent take the project's own continuation
 * classes, so callers must pass those types rather than any Continuation.
 */
package app.core;

import de.talnolor.data.ticketing.Entitlement;
import de.talnolor.data.ticketing.EntitlementContent;
import de.talnolor.data.ticketing.EntitlementMeta;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Access to the entitlements database. The methods that take a continuation suspend.
 */
public interface EntitlementDao {
    Object saveEntitlement(Entitlement entitlement, Continuation<? super Unit> continuation);

    Object deleteEntitlement(String meta, Continuation<? super Unit> continuation);

    Flow<List<EntitlementMeta>> observeAllMeta();

    Object insertMeta(EntitlementMeta entitlementMeta, Continuation<? super Unit> continuation);

    Object insertMetas(List list, MetaWriteContinuation continuation);

    Object updateMetas(ArrayList list, MetaWriteContinuation continuation);

    Object replaceMetas(List list, ReplaceMetasContinuation continuation);

    Object updateLoadingState(String id, LoadingState loadingState, Continuation<? super Unit> continuation);

    Object deleteContent(String id, ContentWriteContinuation continuation);

    Object insertContent(EntitlementContent entitlementContent, ContentWriteContinuation continuation);

    Object findContent(String id, EntitlementLookupContinuation continuation);

    Object findEntitlement(String meta, Continuation<? super Entitlement> continuation);
}
