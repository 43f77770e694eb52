package app.core;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the map it receives to the DAO's fetchContents and always returns Unit.INSTANCE.
 */
public final class HistoryUpdateCallback implements Function1 {

    public final EntitlementDaoImpl owner;

    public HistoryUpdateCallback(EntitlementDaoImpl dao) {
        this.owner = dao;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be an ArrayMap, or the cast throws.
        ArrayMap historyEntries = (ArrayMap) arg;
        this.owner.fetchContents(historyEntries);
        return Unit.INSTANCE;
    }
}
