/*
 * Opens tickeos.db through SQLiteOpenHelper at schema version 1; onCreate makes the appwidget and
 * base_product tables only when the file does not exist yet.
 */
package de.rendavia.mticket.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The library's own SQLite database (tables written by the peers, such as appwidget).
 */
public class DatabaseProvider extends SQLiteOpenHelper {
    public static final String NAME = "tickeos.db";

    final Context context;

    public DatabaseProvider(Context context) {
        // Passes null for the cursor factory, so the default cursors are used; as long as the
        // version stays at 1, existing files keep the tables they already have.
        super(context, NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE appwidget (widget_id INTEGER PRIMARY KEY, width INTEGER, height INTEGER, type INTEGER)");
        // The composite key allows one row per organization and product pair, so a second insert
        // of the same pair conflicts.
        db.execSQL("CREATE TABLE base_product (organization_id INTEGER, product_id INTEGER, ticket_name TEXT,"
                + " ticket_description TEXT, starting_price INTEGER, currency TEXT, PRIMARY KEY (organization_id, product_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
