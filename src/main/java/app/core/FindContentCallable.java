/*
 * call binds id to a one-parameter query and builds an EntitlementContent from the first row's
 * entitlementId and value. Cursor and query are freed in finally, even when reading fails.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import de.talnolor.data.ticketing.EntitlementContent;

import java.util.concurrent.Callable;

/**
 * Finds the content of the entitlement with the given id, or null.
 */
public final class FindContentCallable implements Callable<EntitlementContent> {
    private final EntitlementDaoImpl dao;
    private final String id;

    public FindContentCallable(EntitlementDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public EntitlementContent call() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT `entitlementId`,`value` FROM entitlementContent WHERE entitlementId = ?", 1);
        query.bindString(1, id);
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // An empty result makes moveToFirst false and gives null. Only the first matching row
            // is read.
            return cursor.moveToFirst() ? new EntitlementContent(cursor.getString(0), cursor.getString(1)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
