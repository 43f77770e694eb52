/*
 * Deletes all entitlement meta rows, using the DAO's prepared statement, and all
 * entitlementContent rows, in one Room transaction.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every entitlement meta and content in one transaction.
 */
public final class ClearAllCallable implements Callable<Unit> {
    private final EntitlementDaoImpl dao;

    public ClearAllCallable(EntitlementDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // The shared statement is released in finally, so it goes back to the DAO even when the
        // transaction throws.
        SupportSQLiteStatement statement = dao.deleteAllMetaStatement.acquire();
        try {
            // Both deletes run in one transaction: if either fails, neither takes effect.
            dao.database.runInTransaction(() -> {
                statement.executeUpdateDelete();
                dao.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM entitlementContent");
            });
            return Unit.INSTANCE;
        } finally {
            dao.deleteAllMetaStatement.release(statement);
        }
    }
}
