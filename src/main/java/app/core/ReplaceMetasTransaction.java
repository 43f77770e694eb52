/*
 * Runs inside the DAO's transaction: it clears the meta table with the shared delete statement,
 * then inserts the new metas.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnolor.data.ticketing.EntitlementMeta;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The body of replaceMetas' transaction: deletes all metas, then inserts the given ones.
 */
public final class ReplaceMetasTransaction implements Function1 {
    private final EntitlementDaoImpl dao;
    private final List<EntitlementMeta> metas;

    public ReplaceMetasTransaction(int kind, EntitlementDaoImpl dao, List<EntitlementMeta> metas) {
        this.dao = dao;
        this.metas = metas;
    }

    @Override
    public Object invoke(Object continuation) {
        SupportSQLiteStatement statement = dao.deleteAllMetaStatement.acquire();
        try {
            statement.executeUpdateDelete();
        } finally {
            // Released in finally, so the shared statement returns to the DAO even when the delete
            // throws.
            dao.deleteAllMetaStatement.release(statement);
        }
        // Deleting first means the new metas are the only ones left.
        return new InsertMetasCallable(dao, metas).call();
    }
}
