/*
 * Every widget of a subclass gets the same list layout, bound to AppWidgetListService with its
 * widget id as an extra; updateLists later has the system refetch the rows of all widgets of one
 * provider class, which makes the list's views factory run onDataSetChanged.
 */
package de.rendavia.mticket.services.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import de.tickeos.mobile.android.R;

/**
 * A widget that shows a list filled by AppWidgetListService.
 */
public abstract class ListAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            // toUri runs after putExtra, so the widget id is part of the data uri and widgets 3
            // and 7 get different uris.
            Intent intent = new Intent(context, AppWidgetListService.class)
                    .putExtra(AppWidgetListService.EXTRA_WIDGET_ID, widgetId);
            // Each widget gets its own data uri, so that the system keeps one list per widget.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.eos_ms_widget_list);
            // This view id must match the one updateLists notifies, or a refresh would miss the
            // list.
            views.setRemoteAdapter(R.id.eos_ms_widget_list, intent);
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    /** Reloads the lists of all widgets of the given provider. */
    static void updateLists(Context context, Class<? extends ListAppWidgetProvider> provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
        manager.notifyAppWidgetViewDataChanged(ids, R.id.eos_ms_widget_list);
    }
}
