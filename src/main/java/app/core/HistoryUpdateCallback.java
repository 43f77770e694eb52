package app.core;

import androidx.collection.ArrayMap;

/**
 * Passes the map it receives to the DAO's fetchContents and always returns UnitValue.INSTANCE.
 */
public final class HistoryUpdateCallback implements InvokeFunction {

    public final EntitlementDaoImpl owner;

    public HistoryUpdateCallback(EntitlementDaoImpl dao) {
        this.owner = dao;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be an ArrayMap, or the cast throws.
        ArrayMap historyEntries = (ArrayMap) arg;
        this.owner.fetchContents(historyEntries);
        return UnitValue.INSTANCE;
    }
}
