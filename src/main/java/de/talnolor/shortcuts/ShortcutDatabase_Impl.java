/*
 * The concrete shortcut database: it names its single table, supplies the statement that creates
 * it, and builds one DAO lazily.
 */
package de.talnolor.shortcuts;

import app.core.ShortcutDaoImpl;

/**
 * The implementation Room's builder loads for ShortcutDatabase.
 */
public final class ShortcutDatabase_Impl extends ShortcutDatabase {
    private static final String[] TABLES = {"shortcut"};
    private volatile ShortcutDaoImpl shortcutDao;

    @Override
    protected String[] tableNames() {
        return TABLES;
    }

    @Override
    protected String[] createStatements() {
        // IF NOT EXISTS makes the statement a no-op when the table already exists.
        return new String[]{"CREATE TABLE IF NOT EXISTS `shortcut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`type` TEXT)"};
    }

    @Override
    public ShortcutDaoImpl shortcutDao() {
        // Double-checked locking on a volatile field, so all threads share one DAO that is created
        // at most once.
        if (shortcutDao == null) {
            synchronized (this) {
                if (shortcutDao == null) {
                    shortcutDao = new ShortcutDaoImpl(this);
                }
            }
        }
        return shortcutDao;
    }
}
