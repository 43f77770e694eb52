/*
 * An immutable value holding a widget's id, width, height and type, built directly or from a
 * cursor row. It performs no checks on its values, so any int is accepted as a type.
 */
package de.rendavia.mticket.model.widget;

import android.database.Cursor;

/**
 * A home-screen widget of the app: its id, size and type (1 tickets, 2 products).
 */
public class AppWidgetData {
    private final int widgetId;
    private final int width;
    private final int height;
    private final int type;

    public AppWidgetData(int widgetId, int width, int height, int type) {
        this.widgetId = widgetId;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    /** Reads a row of the appwidget table, its columns in the order widget_id, width, height, type. */
    public static AppWidgetData fromCursor(Cursor cursor) {
        // Reads the cursor's current row, so the caller must have moved it onto a row, and the
        // query must select the columns in the documented order.
        return new AppWidgetData(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3));
    }

    public int getWidgetId() {
        return widgetId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }
}
