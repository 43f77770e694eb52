/*
 * As the transaction body, invoke first deletes the meta rows for id and then the content rows,
 * both through executeWithId. It returns the Unit from DeleteContentCallable.call.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The body of deleteEntitlement's transaction: deletes the meta with the id and its content.
 */
public final class DeleteEntitlementTransaction implements Function1 {
    private final EntitlementDaoImpl dao;
    private final String id;

    public DeleteEntitlementTransaction(EntitlementDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Object invoke(Object continuation) {
        DeleteContentCallable.executeWithId(dao, dao.deleteEntitlementStatement, id);
        return new DeleteContentCallable(dao, id).call();
    }
}
