/*
 * Gives SchemaDatabase the names and CREATE statements of the entitlementMeta and
 * entitlementContent tables, and builds one EntitlementDaoImpl on the first request.
 */
package de.talnolor.data.ticketing;

import app.core.EntitlementDao;
import app.core.EntitlementDaoImpl;

/**
 * The implementation Room's builder loads for EntitlementsDatabase.
 */
public final class EntitlementsDatabase_Impl extends EntitlementsDatabase {
    private static final String[] TABLES = {"entitlementMeta", "entitlementContent"};
    private volatile EntitlementDao entitlementDao;

    @Override
    protected String[] tableNames() {
        return TABLES;
    }

    @Override
    protected String[] createStatements() {
        // IF NOT EXISTS makes a second run on existing tables do nothing. The primary keys allow
        // one meta row per id and one content row per entitlementId, and the numeric NOT NULL
        // columns reject rows that lack them.
        return new String[]{
                "CREATE TABLE IF NOT EXISTS `entitlementMeta` (`id` TEXT NOT NULL, `sortingIndex` INTEGER NOT NULL, "
                        + "`name` TEXT, `info` TEXT, `price` TEXT, `providerIconUrl` TEXT, `loadURL` TEXT, `errorURL` TEXT, "
                        + "`entitlementObjectType` TEXT, `loadingState` TEXT, `httpStatus` INTEGER NOT NULL, "
                        + "`purchasedAt` INTEGER NOT NULL, `validFrom` INTEGER NOT NULL, `validUntil` INTEGER NOT NULL, "
                        + "`entitlementStatus` TEXT, `bookingId` TEXT, `entitlementOptions` TEXT, `displayState` TEXT, "
                        + "`bookeeType` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `entitlementContent` (`entitlementId` TEXT NOT NULL, `value` TEXT, "
                        + "PRIMARY KEY(`entitlementId`))"};
    }

    @Override
    public EntitlementDao entitlementDao() {
        // Double-checked locking on the volatile field, so concurrent callers all get the same
        // dao.
        if (entitlementDao == null) {
            synchronized (this) {
                if (entitlementDao == null) {
                    entitlementDao = new EntitlementDaoImpl(this);
                }
            }
        }
        return entitlementDao;
    }
}
