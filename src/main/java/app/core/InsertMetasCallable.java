/*
 * Inserts a list of entitlement metas through the DAO's insertion adapter inside one database
 * transaction, so either all of them are stored or none are.
 */
package app.core;

import java.util.List;
import java.util.concurrent.Callable;

import de.talnolor.data.ticketing.EntitlementMeta;

import kotlin.Unit;

/**
 * Inserts the metas in one transaction, replacing rows with the same ids.
 */
public final class InsertMetasCallable implements Callable<Unit> {
    private final EntitlementDaoImpl dao;
    private final List<EntitlementMeta> metas;

    public InsertMetasCallable(EntitlementDaoImpl dao, List<EntitlementMeta> metas) {
        this.dao = dao;
        this.metas = metas;
    }

    @Override
    public Unit call() {
        dao.database.runInTransaction(() -> dao.insertionAdapter.insert(metas));
        return Unit.INSTANCE;
    }
}
