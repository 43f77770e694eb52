/*
 * Wraps a batch update of entitlement metas as a Callable returning Unit. call runs the DAO's
 * update adapter over the whole list inside one Room transaction, so an exception leaves every row
 * unchanged; the count of updated rows is dropped.
 */
package app.core;

import java.util.List;
import java.util.concurrent.Callable;

import de.talnolor.data.ticketing.EntitlementMeta;

import kotlin.Unit;

/**
 * Updates the rows of the metas in one transaction.
 */
public final class UpdateMetasCallable implements Callable<Unit> {
    private final EntitlementDaoImpl dao;
    private final List<EntitlementMeta> metas;

    public UpdateMetasCallable(EntitlementDaoImpl dao, List<EntitlementMeta> metas) {
        this.dao = dao;
        this.metas = metas;
    }

    @Override
    public Unit call() {
        dao.database.runInTransaction(() -> dao.updateAdapter.handleMultiple(metas));
        return Unit.INSTANCE;
    }
}
