/*
 * call selects COLUMNS for one id, so cursor index i holds the column the insertion adapter binds
 * at i + 1, and it rebuilds the meta in that order. Enum columns go through EntitlementDaoImpl's
 * mappers and the JSON columns through the DAO's converters. Cursor and query are freed in
 * finally.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import de.talnolor.data.ticketing.EntitlementMeta;

import java.util.concurrent.Callable;

/**
 * Finds the entitlement meta with the given id, or null.
 */
public final class FindMetaCallable implements Callable<EntitlementMeta> {
    private final EntitlementDaoImpl dao;
    private final String id;

    public FindMetaCallable(EntitlementDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public EntitlementMeta call() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT " + EntitlementInsertionAdapter.COLUMNS
                + " FROM entitlementMeta WHERE id = ?", 1);
        query.bindString(1, id);
        Cursor c = DBUtil.query(dao.database, query, false, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            // Positions follow COLUMNS: 8 and 18 are the two type columns, 9 is loadingState, 10
            // is httpStatus, 11 to 13 are purchasedAt, validFrom and validUntil, 14 is
            // entitlementStatus, and 16 and 17 are the JSON columns. isNull keeps a NULL enum
            // column null instead of handing it to a mapper.
            return new EntitlementMeta(c.getString(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getString(5), c.getString(6), c.getString(7),
                    c.isNull(8) ? null : EntitlementDaoImpl.toEntitlementType(dao, c.getString(8)),
                    c.isNull(9) ? null : EntitlementDaoImpl.toLoadingState(dao, c.getString(9)),
                    c.getInt(10), c.getLong(11), c.getLong(12), c.getLong(13),
                    c.isNull(14) ? null : EntitlementDaoImpl.toEntitlementStatus(dao, c.getString(14)),
                    c.getString(15), dao.converters.toEntitlementOptions(c.getString(16)),
                    dao.converters.toDisplayState(c.getString(17)),
                    c.isNull(18) ? null : EntitlementDaoImpl.toEntitlementObjectType(dao, c.getString(18)));
        } finally {
            c.close();
            query.release();
        }
    }
}
