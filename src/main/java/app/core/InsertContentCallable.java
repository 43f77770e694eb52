/*
 * Stores one entitlement content row. It compiles an INSERT OR REPLACE statement on the DAO's
 * database, binds the id and the value, and runs the insert in a transaction. It returns Unit so
 * that it fits as a Callable<Unit>.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnolor.data.ticketing.EntitlementContent;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts an entitlement's content, replacing the content stored for the same id.
 */
public final class InsertContentCallable implements Callable<Unit> {
    private final EntitlementDaoImpl dao;
    private final EntitlementContent content;

    public InsertContentCallable(EntitlementDaoImpl dao, EntitlementContent content) {
        this.dao = dao;
        this.content = content;
    }

    @Override
    public Unit call() {
        // A new statement is compiled on every call.
        SupportSQLiteStatement statement = dao.database.compileStatement(
                "INSERT OR REPLACE INTO `entitlementContent` (`entitlementId`,`value`) VALUES (?,?)");
        // Statement parameters count from 1, in the order of the column list.
        bindNullable(statement, 1, content.getEntitlementId());
        bindNullable(statement, 2, content.getValue());
        // A row that conflicts on a unique key is replaced rather than failing the insert.
        dao.database.runInTransaction(statement::executeInsert);
        return Unit.INSTANCE;
    }

    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        // A null value needs bindNull; bindString is used only for non-null text.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
