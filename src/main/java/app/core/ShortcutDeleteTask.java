/*
 * Deletes shortcut rows of one type through the DAO's shared delete statement inside a Room
 * transaction, and returns the number of deleted rows as an Integer.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnolor.shortcuts.ShortcutType;

import java.util.concurrent.Callable;

public final class ShortcutDeleteTask implements Callable {
    public final ShortcutDaoImpl dao;
    public final ShortcutType type;

    public ShortcutDeleteTask(ShortcutDaoImpl dao, ShortcutType shortcutType) {
        this.dao = dao;
        this.type = shortcutType;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        ShortcutDaoImpl dao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = dao.deleteByTypeStatement;
        RoomDatabase roomDatabase = dao.database;
        // acquire lends out the shared compiled statement. The outer finally returns it through
        // release even if binding, the update or the transaction throws.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        String enumToString = EnumConverters.enumToString(this.type);
        // The type's string form is bound to parameter 1; a null conversion binds SQL NULL
        // instead.
        if (enumToString == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, enumToString);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                Integer deletedRows = Integer.valueOf(statement.executeUpdateDelete());
                // Marking the transaction successful before endTransaction commits the delete. If
                // executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // delete back.
                roomDatabase.setTransactionSuccessful();
                return deletedRows;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
