/*
 * call deletes the content rows for id through the DAO's shared content statement and returns
 * Unit. executeWithId is the common path for any shared statement that takes one id.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the content of the entitlement with the given id.
 */
public final class DeleteContentCallable implements Callable<Unit> {
    private final EntitlementDaoImpl dao;
    private final String id;

    public DeleteContentCallable(EntitlementDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Unit call() {
        executeWithId(dao, dao.deleteContentStatement, id);
        return Unit.INSTANCE;
    }

    /** Runs a shared statement whose one parameter is an id, in a transaction. */
    static void executeWithId(EntitlementDaoImpl dao, androidx.room.SharedSQLiteStatement shared, String id) {
        SupportSQLiteStatement statement = shared.acquire();
        // A null id binds SQL NULL. Since NULL = NULL is not true, the statement then matches no
        // row.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        try {
            dao.database.runInTransaction(statement::executeUpdateDelete);
        } finally {
            // The statement is released in finally, so a failed update still hands it back for the
            // next acquire.
            shared.release(statement);
        }
    }
}
