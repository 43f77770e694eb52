/*
 * Stores and reads entitlements in a Room database. Each entitlement is a metadata row in
 * entitlementMeta plus an optional content row in entitlementContent, linked by entitlementId.
 * Writes run inside Room transactions, either through RoomDatabaseKt.withTransaction with
 * transaction objects or through CoroutinesRoom.execute with callables. Those helpers receive this
 * DAO and use its shared adapters, prepared statements and converters. Reads map cursor columns to
 * EntitlementMeta one field at a time, turning stored enum names back into enums with the static
 * methods at the end. findEntitlement links the two tables in memory: it collects the ids, has
 * fetchContents fill a map from id to content, then attaches each content to its metadata.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnolor.data.ticketing.Entitlement;
import de.talnolor.data.ticketing.EntitlementContent;
import de.talnolor.data.ticketing.EntitlementMeta;
import de.talnolor.data.ticketing.EntitlementType;
import de.talnolor.data.ticketing.EntitlementsDatabase;
import de.talnolor.spf.service.UsageClientMessage;
import de.talnolor.ticketing.TicketOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntitlementDaoImpl implements EntitlementDao {
    // The one database that every query, prepared statement and transaction in this class runs
    // against.
    public final RoomDatabase database;
    // Writes single metadata rows for insertMeta. Unlike the adapter and statements below, which
    // get only the database, it is built with this DAO as well.
    public final EntitlementInsertionAdapter insertionAdapter;
    public final EntitlementUpdateAdapter updateAdapter;
    // Shared prepared UPDATE for one row's loading state. Each use must acquire it, bind it, run
    // it and release it again, as updateLoadingState does, so later callers can reuse it.
    public final UpdateLoadingStateStatement updateLoadingStateStatement;
    // Shared delete statements, reached through this DAO by the callables and transactions that
    // receive it.
    public final DeleteAllMetaStatement deleteAllMetaStatement;
    public final DeleteContentStatement deleteContentStatement;
    public final DeleteEntitlementStatement deleteEntitlementStatement;

    // Turns the entitlementOptions and displayState column text into objects. The enum columns use
    // the static methods at the end of the class instead.
    public final EntitlementConverters converters;


    public EntitlementDaoImpl(@NonNull final EntitlementsDatabase database) {
        // converters is set before the insertion adapter receives this, so the DAO reference that
        // adapter holds already has its converters in place.
        this.converters = new EntitlementConverters();
        this.database = database;
        this.insertionAdapter = new EntitlementInsertionAdapter(this, database);
        this.updateAdapter = new EntitlementUpdateAdapter(database);
        this.updateLoadingStateStatement = new UpdateLoadingStateStatement(database);
        this.deleteAllMetaStatement = new DeleteAllMetaStatement(database);
        this.deleteContentStatement = new DeleteContentStatement(database);
        this.deleteEntitlementStatement = new DeleteEntitlementStatement(database);
    }

    @Override
    @Nullable
    public Object saveEntitlement(@NonNull final Entitlement entitlement,
            @NonNull final Continuation<? super Unit> continuation) {
        // The whole save runs as one suspending transaction, so every step of
        // SaveEntitlementTransaction commits together or rolls back together.
        return RoomDatabaseKt.withTransaction(this.database, new SaveEntitlementTransaction(this, entitlement), continuation);
    }

    @Override
    @Nullable
    public Object deleteEntitlement(@NonNull final String meta,
            @NonNull final Continuation<? super Unit> continuation) {
        // Deletion also runs as one transaction, so removing the pieces of an entitlement takes
        // effect as a unit.
        return RoomDatabaseKt.withTransaction(this.database, new DeleteEntitlementTransaction(this, meta), continuation);
    }

    @Override
    @NonNull
    public Flow<List<EntitlementMeta>> observeAllMeta() {
        final String _sql = "SELECT * FROM entitlementMeta ORDER BY sortingIndex";
        // The query has no arguments, so the template is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The flow runs the callable again each time Room reports a change to entitlementMeta, and
        // emits a fresh list each time. The false argument means the query is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"entitlementMeta"}, new Callable<List<EntitlementMeta>>() {
            @Override
            @NonNull
            public List<EntitlementMeta> call() {
                // A new cursor is opened for each emission and closed in the finally block, so the
                // cursor is still closed when a converter throws partway through a row.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indices are looked up once by name, so the mapping does not depend on
                    // the table's column order. A missing column throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSortingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingIndex");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfProviderIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "providerIconUrl");
                    final int _cursorIndexOfLoadURL = CursorUtil.getColumnIndexOrThrow(_cursor, "loadURL");
                    final int _cursorIndexOfErrorURL = CursorUtil.getColumnIndexOrThrow(_cursor, "errorURL");
                    final int _cursorIndexOfEntitlementObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlementObjectType");
                    final int _cursorIndexOfLoadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingState");
                    final int _cursorIndexOfHttpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "httpStatus");
                    final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
                    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
                    final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "validUntil");
                    final int _cursorIndexOfEntitlementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlementStatus");
                    final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
                    final int _cursorIndexOfEntitlementOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlementOptions");
                    final int _cursorIndexOfDisplayState = CursorUtil.getColumnIndexOrThrow(_cursor, "displayState");
                    final int _cursorIndexOfBookeeType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookeeType");
                    // Sized to the row count up front. An empty table yields an empty list, not
                    // null.
                    final List<EntitlementMeta> _result = new ArrayList<EntitlementMeta>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EntitlementMeta _item;
                        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        // Primitive columns are read with getInt or getLong directly, so a NULL in
                        // sortingIndex, httpStatus or a timestamp reads as 0 rather than failing.
                        final int _tmpSortingIndex = _cursor.getInt(_cursorIndexOfSortingIndex);
                        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        final String _tmpInfo = _cursor.isNull(_cursorIndexOfInfo) ? null : _cursor.getString(_cursorIndexOfInfo);
                        final String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                        final String _tmpProviderIconUrl = _cursor.isNull(_cursorIndexOfProviderIconUrl) ? null : _cursor.getString(_cursorIndexOfProviderIconUrl);
                        final String _tmpLoadURL = _cursor.isNull(_cursorIndexOfLoadURL) ? null : _cursor.getString(_cursorIndexOfLoadURL);
                        final String _tmpErrorURL = _cursor.isNull(_cursorIndexOfErrorURL) ? null : _cursor.getString(_cursorIndexOfErrorURL);
                        final EntitlementType _tmpEntitlementObjectType;
                        // Enum columns are decoded only when not NULL, because the converters
                        // switch on the string and would throw NullPointerException on null.
                        // Stored text they do not recognise throws IllegalArgumentException and
                        // fails the whole emission.
                        if (_cursor.isNull(_cursorIndexOfEntitlementObjectType)) {
                            _tmpEntitlementObjectType = null;
                        } else {
                            final String _tmp = _cursor.getString(_cursorIndexOfEntitlementObjectType);
                            _tmpEntitlementObjectType = toEntitlementType(EntitlementDaoImpl.this, _tmp);
                        }
                        final LoadingState _tmpLoadingState;
                        if (_cursor.isNull(_cursorIndexOfLoadingState)) {
                            _tmpLoadingState = null;
                        } else {
                            final String _tmp_1 = _cursor.getString(_cursorIndexOfLoadingState);
                            _tmpLoadingState = toLoadingState(EntitlementDaoImpl.this, _tmp_1);
                        }
                        final int _tmpHttpStatus = _cursor.getInt(_cursorIndexOfHttpStatus);
                        final long _tmpPurchasedAt = _cursor.getLong(_cursorIndexOfPurchasedAt);
                        final long _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
                        final long _tmpValidUntil = _cursor.getLong(_cursorIndexOfValidUntil);
                        final EntitlementStatus _tmpEntitlementStatus;
                        if (_cursor.isNull(_cursorIndexOfEntitlementStatus)) {
                            _tmpEntitlementStatus = null;
                        } else {
                            final String _tmp_2 = _cursor.getString(_cursorIndexOfEntitlementStatus);
                            _tmpEntitlementStatus = toEntitlementStatus(EntitlementDaoImpl.this, _tmp_2);
                        }
                        final String _tmpBookingId = _cursor.isNull(_cursorIndexOfBookingId) ? null : _cursor.getString(_cursorIndexOfBookingId);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEntitlementOptions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfEntitlementOptions);
                        }
                        // Unlike the enum columns, the options text goes to the converter even
                        // when it is NULL. EntitlementConverters therefore decides what a NULL
                        // column turns into, and the same holds for displayState below.
                        final List<TicketOption> _tmpEntitlementOptions = converters.toEntitlementOptions(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfDisplayState)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfDisplayState);
                        }
                        final UsageClientMessage _tmpDisplayState = converters.toDisplayState(_tmp_4);
                        final EntitlementObjectType _tmpBookeeType;
                        if (_cursor.isNull(_cursorIndexOfBookeeType)) {
                            _tmpBookeeType = null;
                        } else {
                            final String _tmp_5 = _cursor.getString(_cursorIndexOfBookeeType);
                            _tmpBookeeType = toEntitlementObjectType(EntitlementDaoImpl.this, _tmp_5);
                        }
                        // The arguments follow EntitlementMeta's constructor order, so adding a
                        // column means changing the index lookups, the reads and this call
                        // together.
                        _item = new EntitlementMeta(_tmpId, _tmpSortingIndex, _tmpName, _tmpInfo, _tmpPrice, _tmpProviderIconUrl, _tmpLoadURL, _tmpErrorURL, _tmpEntitlementObjectType, _tmpLoadingState, _tmpHttpStatus, _tmpPurchasedAt, _tmpValidFrom, _tmpValidUntil, _tmpEntitlementStatus, _tmpBookingId, _tmpEntitlementOptions, _tmpDisplayState, _tmpBookeeType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            @SuppressWarnings("deprecation")
            @Override
            public void finalize() {
                // The query template goes back to Room's pool only when the callable is finalized,
                // because the flow may run the same bound query many times.
                _statement.release();
            }
        });
    }

    @Override
    @Nullable
    public Object insertMeta(@NonNull final EntitlementMeta entitlementMeta,
            @NonNull final Continuation<? super Unit> continuation) {
        // true asks Room to run the callable inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                // The commit happens only if insert returns normally. If it throws, endTransaction
                // runs without setTransactionSuccessful and the insert is rolled back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entitlementMeta);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    @Nullable
    public Object insertMetas(@NonNull final List list,
            @NonNull final MetaWriteContinuation $completion) {
        // The raw list goes to InsertMetasCallable together with this DAO, which performs the
        // writes inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new InsertMetasCallable(this, list), $completion);
    }

    @Override
    @Nullable
    public Object updateMetas(@NonNull final ArrayList list,
            @NonNull final MetaWriteContinuation $completion) {
        // Same pattern as insertMetas, but the callable applies updates to existing rows.
        return CoroutinesRoom.execute(this.database, true, new UpdateMetasCallable(this, list), $completion);
    }

    @Override
    @Nullable
    public Object replaceMetas(@NonNull final List list,
            @NonNull final ReplaceMetasContinuation $completion) {
        // Replacement runs as one suspending transaction, so whatever ReplaceMetasTransaction
        // removes and adds commits as a unit.
        return RoomDatabaseKt.withTransaction(this.database, new ReplaceMetasTransaction(0, this, list), $completion);
    }

    @Override
    @Nullable
    public Object updateLoadingState(@NonNull final String id, @NonNull final LoadingState loadingState,
            @NonNull final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                // The shared statement is taken here and released in the outer finally block, even
                // when binding or executing fails, so the next caller can acquire it.
                final SupportSQLiteStatement _stmt = updateLoadingStateStatement.acquire();
                // Parameter 1 gets the loading state and parameter 2 the row id. The statement's
                // placeholders must follow that order.
                if (loadingState == null) {
                    _stmt.bindNull(1);
                } else {
                    // Stores the enum as its name. For example LoadingState.FAILED becomes
                    // "FAILED", the same text toLoadingState reads back.
                    _stmt.bindString(1, EntitlementDaoImpl.loadingStateToString(EntitlementDaoImpl.this, loadingState));
                }
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, id);
                }
                try {
                    database.beginTransaction();
                    try {
                        // The count of affected rows is discarded, so an id that matches no row
                        // completes without an error.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateLoadingStateStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    @Nullable
    public Object deleteContent(@NonNull final String id,
            @NonNull final ContentWriteContinuation $completion) {
        // DeleteContentCallable removes the content row for id, using this DAO's shared delete
        // statement.
        return CoroutinesRoom.execute(this.database, true, new DeleteContentCallable(this, id), $completion);
    }

    @Override
    @Nullable
    public Object insertContent(@NonNull final EntitlementContent entitlementContent,
            @NonNull final ContentWriteContinuation $completion) {
        // InsertContentCallable writes the content row, in a transaction like the other writes.
        return CoroutinesRoom.execute(this.database, true, new InsertContentCallable(this, entitlementContent), $completion);
    }

    @Override
    @Nullable
    public Object findContent(@NonNull final String id, @NonNull final EntitlementLookupContinuation $completion) {
        // This lookup also passes true, so the read runs inside a transaction like the writes do.
        return CoroutinesRoom.execute(this.database, true, new FindContentCallable(this, id), $completion);
    }

    @Override
    @Nullable
    public Object findEntitlement(@NonNull final String meta,
            @NonNull final Continuation<? super Entitlement> $completion) {
        // Selects by id, so an unknown id gives an empty cursor rather than an error.
        final String _sql = "SELECT * FROM entitlementMeta WHERE id = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The id is bound before the callable is handed over, so the template is complete when
        // Room runs the callable on its executor.
        if (meta == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, meta);
        }
        // When the calling coroutine is cancelled, this signal is triggered so Room can abort work
        // that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, true, _cancellationSignal, new Callable<Entitlement>() {
            @Override
            @Nullable
            public Entitlement call() {
                // The meta query and the content query inside fetchContents share this
                // transaction, so the pair reflects one consistent database state.
                database.beginTransaction();
                try {
                    // true lets Room copy a windowed cursor into memory, which supports walking
                    // the rows a second time after the content lookup.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfSortingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingIndex");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        final int _cursorIndexOfProviderIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "providerIconUrl");
                        final int _cursorIndexOfLoadURL = CursorUtil.getColumnIndexOrThrow(_cursor, "loadURL");
                        final int _cursorIndexOfErrorURL = CursorUtil.getColumnIndexOrThrow(_cursor, "errorURL");
                        final int _cursorIndexOfEntitlementObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlementObjectType");
                        final int _cursorIndexOfLoadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingState");
                        final int _cursorIndexOfHttpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "httpStatus");
                        final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedAt");
                        final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
                        final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "validUntil");
                        final int _cursorIndexOfEntitlementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlementStatus");
                        final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
                        final int _cursorIndexOfEntitlementOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlementOptions");
                        final int _cursorIndexOfDisplayState = CursorUtil.getColumnIndexOrThrow(_cursor, "displayState");
                        final int _cursorIndexOfBookeeType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookeeType");

                        // The first pass stores each non-null id as a key with a null value, and
                        // fetchContents later fills in the values. For example, ids A and B give
                        // {A=null, B=null}. If only A has a content row, the map becomes
                        // {A=content, B=null}.
                        final ArrayMap<String, EntitlementContent> _collectionEntitlements = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                            if (_tmpKey != null) {
                                _collectionEntitlements.put(_tmpKey, null);
                            }
                        }

                        // Rewinds the cursor to before the first row so it can be read again after
                        // the content query.
                        _cursor.moveToPosition(-1);
                        fetchContents(_collectionEntitlements);

                        final Entitlement _result;
                        // Only the first row is mapped. An unknown id leaves the cursor empty, and
                        // the method then returns null.
                        if (_cursor.moveToFirst()) {
                            final EntitlementMeta _tmpEntitlement;
                            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                            final int _tmpSortingIndex = _cursor.getInt(_cursorIndexOfSortingIndex);
                            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                            final String _tmpInfo = _cursor.isNull(_cursorIndexOfInfo) ? null : _cursor.getString(_cursorIndexOfInfo);
                            final String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                            final String _tmpProviderIconUrl = _cursor.isNull(_cursorIndexOfProviderIconUrl) ? null : _cursor.getString(_cursorIndexOfProviderIconUrl);
                            final String _tmpLoadURL = _cursor.isNull(_cursorIndexOfLoadURL) ? null : _cursor.getString(_cursorIndexOfLoadURL);
                            final String _tmpErrorURL = _cursor.isNull(_cursorIndexOfErrorURL) ? null : _cursor.getString(_cursorIndexOfErrorURL);
                            final EntitlementType _tmpEntitlementObjectType;
                            if (_cursor.isNull(_cursorIndexOfEntitlementObjectType)) {
                                _tmpEntitlementObjectType = null;
                            } else {
                                final String _tmp = _cursor.getString(_cursorIndexOfEntitlementObjectType);
                                _tmpEntitlementObjectType = toEntitlementType(EntitlementDaoImpl.this, _tmp);
                            }
                            final LoadingState _tmpLoadingState;
                            if (_cursor.isNull(_cursorIndexOfLoadingState)) {
                                _tmpLoadingState = null;
                            } else {
                                final String _tmp_1 = _cursor.getString(_cursorIndexOfLoadingState);
                                _tmpLoadingState = toLoadingState(EntitlementDaoImpl.this, _tmp_1);
                            }
                            final int _tmpHttpStatus = _cursor.getInt(_cursorIndexOfHttpStatus);
                            final long _tmpPurchasedAt = _cursor.getLong(_cursorIndexOfPurchasedAt);
                            final long _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
                            final long _tmpValidUntil = _cursor.getLong(_cursorIndexOfValidUntil);
                            final EntitlementStatus _tmpEntitlementStatus;
                            if (_cursor.isNull(_cursorIndexOfEntitlementStatus)) {
                                _tmpEntitlementStatus = null;
                            } else {
                                final String _tmp_2 = _cursor.getString(_cursorIndexOfEntitlementStatus);
                                _tmpEntitlementStatus = toEntitlementStatus(EntitlementDaoImpl.this, _tmp_2);
                            }
                            final String _tmpBookingId = _cursor.isNull(_cursorIndexOfBookingId) ? null : _cursor.getString(_cursorIndexOfBookingId);
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfEntitlementOptions)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfEntitlementOptions);
                            }
                            final List<TicketOption> _tmpEntitlementOptions = converters.toEntitlementOptions(_tmp_3);
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfDisplayState)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfDisplayState);
                            }
                            final UsageClientMessage _tmpDisplayState = converters.toDisplayState(_tmp_4);
                            final EntitlementObjectType _tmpBookeeType;
                            if (_cursor.isNull(_cursorIndexOfBookeeType)) {
                                _tmpBookeeType = null;
                            } else {
                                final String _tmp_5 = _cursor.getString(_cursorIndexOfBookeeType);
                                _tmpBookeeType = toEntitlementObjectType(EntitlementDaoImpl.this, _tmp_5);
                            }
                            _tmpEntitlement = new EntitlementMeta(_tmpId, _tmpSortingIndex, _tmpName, _tmpInfo, _tmpPrice, _tmpProviderIconUrl, _tmpLoadURL, _tmpErrorURL, _tmpEntitlementObjectType, _tmpLoadingState, _tmpHttpStatus, _tmpPurchasedAt, _tmpValidFrom, _tmpValidUntil, _tmpEntitlementStatus, _tmpBookingId, _tmpEntitlementOptions, _tmpDisplayState, _tmpBookeeType);
                            final EntitlementContent _tmpContent;
                            // The id is read again to find the content fetched above. A metadata
                            // row without a matching content row gets null content.
                            final String _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                            if (_tmpKey_1 != null) {
                                _tmpContent = _collectionEntitlements.get(_tmpKey_1);
                            } else {
                                _tmpContent = null;
                            }
                            _result = new Entitlement(_tmpEntitlement, _tmpContent);
                        } else {
                            _result = null;
                        }
                        // The transaction is marked successful even when the result is null, so an
                        // absent id still ends the transaction normally.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed and the bound template released in this inner
                        // finally, before endTransaction runs in the outer one.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Nullable
    public Object clearAll(@NonNull final MetaWriteContinuation $completion) {
        // ClearAllCallable does the clearing inside a Room transaction, using this DAO's shared
        // delete statements.
        return CoroutinesRoom.execute(this.database, true, new ClearAllCallable(this), $completion);
    }

    @Nullable
    public Object findMeta(@NonNull final String id, @NonNull final EntitlementLookupContinuation $completion) {
        // Looks up metadata through FindMetaCallable, with the same transactional execute call
        // that findContent uses.
        return CoroutinesRoom.execute(this.database, true, new FindMetaCallable(this, id), $completion);
    }

    /**
     * Loads the content rows for the keys of the given map and stores them as its values.
     */
    public final void fetchContents(@NonNull final ArrayMap<String, EntitlementContent> _map) {
        // An empty map returns at once, which avoids building a query with an empty IN list.
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // With more than 999 keys the work goes to RelationUtil.recursiveFetchArrayMap, which
        // splits the map into smaller chunks and passes each one to the HistoryUpdateCallback
        // built from this DAO. 999 is SQLite's default cap on bound parameters in one statement.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, false, new HistoryUpdateCallback(this));
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // One placeholder is added per key. For three keys the text ends in IN (?,?,?) and the
        // template is acquired with three bind slots.
        _stringBuilder.append("SELECT `entitlementId`,`value` FROM `entitlementContent` WHERE `entitlementId` IN (");
        int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // Keys are bound in the key set's iteration order, starting at index 1. That order does
        // not matter because result rows are matched back by entitlementId, not by position.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }

        // No transaction is opened here, so this query runs in whatever transaction the caller
        // holds. findEntitlement calls it inside its own.
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entitlementId");
            // If the result has no entitlementId column, the method returns and every value stays
            // null.
            if (_itemKeyIndex == -1) {
                return;
            }

            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }

                // Rows whose key is not in the map are skipped. If several rows share a key, put
                // overwrites, so the last row read wins.
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    // Indices 0 and 1 follow the SELECT list, entitlementId then value, instead of
                    // being looked up by name.
                    final String _tmpEntitlementId = _cursor.isNull(0) ? null : _cursor.getString(0);
                    final String _tmpValue = _cursor.isNull(1) ? null : _cursor.getString(1);
                    _map.put(_tmpKey, new EntitlementContent(_tmpEntitlementId, _tmpValue));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    public static String loadingStateToString(EntitlementDaoImpl dao, LoadingState loadingState) {
        String result;
        // Switching on a null enum throws NullPointerException, so updateLoadingState binds NULL
        // itself for a null state and calls this only for a real value.
        switch (loadingState) {
            case LOADING:
                // Three names are written. Any other constant added to LoadingState reaches the
                // default branch and throws IllegalArgumentException until a case is added here.
                result = "LOADING";
                break;
            case LOADED:
                result = "LOADED";
                break;
            case FAILED:
                result = "FAILED";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + loadingState);
        }

        return result;
    }

    public static LoadingState toLoadingState(EntitlementDaoImpl dao, String value) {
        // Matches the stored text exactly and case-sensitively. "LOADED" gives LOADED, while
        // "loaded" or an empty string throws IllegalArgumentException. A null value throws
        // NullPointerException from the string switch, so the cursor readers check isNull first.
        switch (value) {
            case "LOADED":
                return LoadingState.LOADED;
            case "LOADING":
                return LoadingState.LOADING;
            case "FAILED":
                return LoadingState.FAILED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    public static EntitlementStatus toEntitlementStatus(EntitlementDaoImpl dao, String value) {
        // Four stored names are accepted: CANCELLED, EXPIRED, VALID and ACTIVE. Any other text
        // throws IllegalArgumentException and aborts the read that hit it.
        switch (value) {
            case "CANCELLED":
                return EntitlementStatus.CANCELLED;
            case "EXPIRED":
                return EntitlementStatus.EXPIRED;
            case "VALID":
                return EntitlementStatus.VALID;
            case "ACTIVE":
                return EntitlementStatus.ACTIVE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    public static EntitlementType toEntitlementType(EntitlementDaoImpl dao, String value) {
        // Decodes the entitlementObjectType column into EntitlementType, not into
        // EntitlementObjectType. Only LIB and HTML are accepted.
        switch (value) {
            case "LIB":
                return EntitlementType.LIB;
            case "HTML":
                return EntitlementType.HTML;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    public static EntitlementObjectType toEntitlementObjectType(EntitlementDaoImpl dao, String value) {
        // Decodes the bookeeType column and accepts eight names. UNKNOWN is simply one more stored
        // name, so text outside these eight throws IllegalArgumentException instead of falling
        // back to UNKNOWN.
        switch (value) {
            case "TICKET":
                return EntitlementObjectType.TICKET;
            case "SCOOTER":
                return EntitlementObjectType.SCOOTER;
            case "SUBSCRIPTION":
                return EntitlementObjectType.SUBSCRIPTION;
            case "CAR":
                return EntitlementObjectType.CAR;
            case "BIKE":
                return EntitlementObjectType.BIKE;
            case "TAXI":
                return EntitlementObjectType.TAXI;
            case "MOPED":
                return EntitlementObjectType.MOPED;
            case "UNKNOWN":
                return EntitlementObjectType.UNKNOWN;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
