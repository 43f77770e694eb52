/*
 * Declares the entitlements database; EntitlementsDatabase_Impl supplies its tables and builds its
 * one EntitlementDao.
 */
package de.talnolor.data.ticketing;

import app.core.EntitlementDao;
import app.core.SchemaDatabase;

/**
 * The Room database of entitlements: tables entitlementMeta and entitlementContent.
 */
public abstract class EntitlementsDatabase extends SchemaDatabase {
    public abstract EntitlementDao entitlementDao();
}
