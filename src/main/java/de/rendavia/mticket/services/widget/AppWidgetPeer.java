/*
 * Keeps one row per home screen widget in the appwidget table, keyed by widget id, with width,
 * height and type columns, on top of NextSqlitePeer. The overrides tell the base class the table,
 * key and columns, and how to turn rows into AppWidgetData and back; no extra constraints are
 * added. The query and delete helpers write integer ids and types straight into the SQL clause
 * text and pass no selection arguments.
 */
package de.rendavia.mticket.services.widget;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.widget.AppWidgetData;
import de.rendavia.mticket.peer.NextSqlitePeer;

import java.util.Collections;
import java.util.List;

public class AppWidgetPeer extends NextSqlitePeer<AppWidgetData>
{
    private static final String TAG = "AppWidgetPeer";
    public static final String TABLE_NAME = "appwidget";
    public static final String COLUMN_WIDGET_ID = "widget_id";
    public static final String COLUMN_WIDTH = "width";
    public static final String COLUMN_HEIGHT = "height";
    public static final String COLUMN_TYPE = "type";
    /**
     * Column set requested by every read in this class, and the rows AppWidgetData.fromCursor is
     * given come from queries using it.
     */
    public static final String[] ALL_COLUMNS = { COLUMN_WIDGET_ID, COLUMN_WIDTH, COLUMN_HEIGHT, COLUMN_TYPE };

    public AppWidgetPeer(Context context)
    {
        super(context);
    }

    public AppWidgetPeer(Context context, final DatabaseProvider databaseProvider)
    {
        super(context, databaseProvider);
    }

    /**
     * Writes ids as a bracketed comma list: {3, 7} becomes (3,7). The trailing comma is dropped by
     * shortening the builder by one. With an empty array that would remove the opening bracket
     * instead, so both callers return early on empty input.
     */
    private void appendIdList(StringBuilder sb, int[] widgetIds)
    {
        sb.append("(");

        for(int id : widgetIds)
        {
            sb.append(id);
            sb.append(",");
        }
        sb.setLength(sb.length() - 1);
        sb.append(")");
    }

    @NonNull
    @Override
    public String getTableName()
    {
        return TABLE_NAME;
    }

    @NonNull
    @Override
	public String getPrimaryKeyColumn()
	{
		return COLUMN_WIDGET_ID;
	}

	@NonNull
	@Override
	public String[] getAllColumns()
	{
		return ALL_COLUMNS;
	}

	@Override
	public void addConstraints(ContentValues args)
	{

	}

	@Override
	public String[] appendConstraints(StringBuilder appendTo)
	{
		return null;
	}

    @Override
    public String[] appendPrimaryKeyValue(StringBuilder appendTo, AppWidgetData item)
    {
        appendTo.append(item.getWidgetId());

        return null;
    }

    @Override
    public String[] appendPrimaryKeyList(@NonNull StringBuilder appendTo, @NonNull List<AppWidgetData> items)
    {
        // Writes ids with commas and no brackets: widgets 3 and 7 give 3,7. An empty list would
        // trim a character the caller had already written, so at least one item is expected.
        for(AppWidgetData w : items)
        {
            appendTo.append(w.getWidgetId());
            appendTo.append(",");
        }
        appendTo.setLength(appendTo.length() - 1);

        return null;
    }

	@Override
	public AppWidgetData createItem(Cursor cursor)
	{
		return AppWidgetData.fromCursor(cursor);
	}

	@Override
	public void addItemValues(ContentValues contentValues, AppWidgetData item)
	{
        contentValues.put(COLUMN_WIDGET_ID, item.getWidgetId());
		contentValues.put(COLUMN_WIDTH, item.getWidth());
		contentValues.put(COLUMN_HEIGHT, item.getHeight());
        contentValues.put(COLUMN_TYPE, item.getType());
	}

    public AppWidgetData queryById(int widgetId)
    {
        // Reads at most one row whose widget_id equals the given id. Try-with-resources closes the
        // cursor on every path, and null is returned when no row matches.
        try(Cursor c = getDatabaseProvider().getReadableDatabase().query(
                TABLE_NAME,
                ALL_COLUMNS,
                SqlFormat.format(COLUMN_WIDGET_ID + " == ", widgetId),
                null,      // selection args
                null,   // group by
                null,    // having
                null,    // order by
                "1"      // limit to 1 entry
        );)
        {
            if(c.moveToFirst())
            {
                return AppWidgetData.fromCursor(c);
            }
            return null;
        }
    }

    public List<AppWidgetData> queryByIds(int[] widgetIds)
    {
        // Returns an empty list without querying, which also keeps appendIdList away from an empty
        // array.
        if(widgetIds.length <= 0)
        {
            return Collections.emptyList();
        }

        StringBuilder constraints = new StringBuilder(COLUMN_WIDGET_ID).append(" IN ");
        appendIdList(constraints, widgetIds);

        return queryList(constraints.toString(), null, null);
    }

    public List<AppWidgetData> queryByType(int widgetType)
    {
        // For example, type 2 builds the clause type == 2, returning every products widget row.
        StringBuilder constraints = new StringBuilder(COLUMN_TYPE).append(" == ").append(widgetType);

        return queryList(constraints.toString(), null, null);
    }

    /**
     * Deletes the listed ids, or, with invertConstraint, every row whose id is not listed, and
     * returns the deleted row count. An empty array deletes nothing and returns 0, even in
     * inverted mode.
     */
    public int deleteByIds(int[] widgetIds, boolean invertConstraint)
    {
        if(widgetIds.length <= 0)
        {
            return 0;
        }

        StringBuilder constraint = new StringBuilder(COLUMN_WIDGET_ID);
        if(invertConstraint)
        {
            constraint.append(" NOT IN ");
        }
        else
        {
            constraint.append(" IN ");
        }
        appendIdList(constraint, widgetIds);

        return getDatabaseProvider().getWritableDatabase().delete(TABLE_NAME, constraint.toString(), null);
    }
}
