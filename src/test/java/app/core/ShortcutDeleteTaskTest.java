/*
 * Checks that deleteByType on the shortcut DAO removes only the rows of the given type and reports
 * how many it removed. Rows are inserted by raw SQL into an in-memory Room database. The DAO is
 * called twice through EntitlementDaoTest.await, which hands the callback in and returns the
 * delivered value. The remaining rows are then read back straight from the SQLite handle.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import de.talnolor.shortcuts.ShortcutDatabase;
import de.talnolor.shortcuts.ShortcutType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortcutDeleteTaskTest {

    @Test
    public void deletesTheShortcutsOfOneTypeAndCountsThem() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // allowMainThreadQueries lets the DAO and the raw queries run on the test thread without
        // Room refusing them.
        ShortcutDatabase database = Room.inMemoryDatabaseBuilder(activity, ShortcutDatabase.class)
                .allowMainThreadQueries().build();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Two LOCATION rows and one CONNECTION row, so the first delete must count 2.
        db.execSQL("INSERT INTO shortcut (type) VALUES ('LOCATION'), ('CONNECTION'), ('LOCATION')");
        ShortcutDaoImpl dao = database.shortcutDao();

        assertEquals(2, (int) EntitlementDaoTest.<Integer>await(c -> dao.deleteByType(ShortcutType.LOCATION, c)));
        // A second delete of the same type finds nothing and must report 0 rather than fail.
        assertEquals(0, (int) EntitlementDaoTest.<Integer>await(c -> dao.deleteByType(ShortcutType.LOCATION, c)));
        // The cursor is closed by try-with-resources before the database is closed.
        try (Cursor rest = db.query("SELECT type FROM shortcut")) {
            rest.moveToFirst();
            assertEquals(1, rest.getCount());
            assertEquals("CONNECTION", rest.getString(0));
        }
        database.close();
    }
}
