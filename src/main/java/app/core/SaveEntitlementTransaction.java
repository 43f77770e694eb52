/*
 * Runs inside the DAO's transaction, so an entitlement's meta and content are written within that
 * one transaction, meta first.
 */
package app.core;

import de.talnolor.data.ticketing.Entitlement;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The body of saveEntitlement's transaction: writes the meta, then the content when there is one.
 */
public final class SaveEntitlementTransaction implements Function1 {
    private final EntitlementDaoImpl dao;
    private final Entitlement entitlement;

    public SaveEntitlementTransaction(EntitlementDaoImpl dao, Entitlement entitlement) {
        this.dao = dao;
        this.entitlement = entitlement;
    }

    @Override
    public Object invoke(Object continuation) {
        // The single meta goes through the same insert path as a list of metas.
        new InsertMetasCallable(dao, Collections.singletonList(entitlement.getMeta())).call();
        if (entitlement.getContent() != null) {
            new InsertContentCallable(dao, entitlement.getContent()).call();
        }
        // Unit is the transaction body's result; nothing else is reported back.
        return Unit.INSTANCE;
    }
}
