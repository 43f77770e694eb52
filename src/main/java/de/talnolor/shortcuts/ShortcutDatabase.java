/*
 * An abstract database type whose only added member hands out the shortcut DAO.
 */
package de.talnolor.shortcuts;

import app.core.SchemaDatabase;
import app.core.ShortcutDaoImpl;

/**
 * The Room database of shortcuts.
 */
public abstract class ShortcutDatabase extends SchemaDatabase {
    public abstract ShortcutDaoImpl shortcutDao();
}
