/*
 * Gives Android's widget host a RemoteViewsFactory for each list widget, picking a tickets or a
 * products factory by the widget's type. onCreate prepares the library and the AppWidgetPeer.
 * onGetViewFactory reads the widget id from the intent and looks up the saved record. When no
 * record exists, it derives the type from the widget's provider class and saves a new record
 * before building the factory.
 */
package de.rendavia.mticket.services.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViewsService;

import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.widget.AppWidgetData;

public class AppWidgetListService extends RemoteViewsService
{
    private static final String TAG = "AppWidgetListService";
    /**
     * Key under which the widget id travels in the intent. It is built from this class's name, so
     * it differs from other components' extra keys.
     */
    public static final String EXTRA_WIDGET_ID = AppWidgetListService.class.getName() + ".WIDGET_ID";
    private AppWidgetPeer mWidgetPeer;

    private RemoteViewsFactory choseFactory(int widgetId, AppWidgetData widget, int widgetType)
    {
        final RemoteViewsFactory remoteViewsFactory;

        // Type 1 gives TicketsRemoteViewsFactory and type 2 gives ProductsRemoteViewsFactory, each
        // built with the application context, the shared peer and the widget record. Any other
        // stored type throws.
        switch(widgetType)
        {
            case 1: // tickets
                remoteViewsFactory = new TicketsRemoteViewsFactory(getApplicationContext(), mWidgetPeer, widget);
                break;
            case 2: // products
                remoteViewsFactory = new ProductsRemoteViewsFactory(getApplicationContext(), mWidgetPeer, widget);
                break;
            default:
                throw new IllegalArgumentException(LogFormat.format("onGetViewFactory: invalid widget type: id=", widgetId, " type=", widgetType));
        }

        return remoteViewsFactory;
    }

    private int getTypeFromProvider(int widgetId, ComponentName widgetProvider)
    {
        final int type;

        // Compares the provider's class name with each known provider class. It yields the same
        // numbers that choseFactory switches on: products 2, tickets 1.
        if(ProductsAppWidgetProvider.class.getName().equals(widgetProvider.getClassName()))
        {
            type = 2; // products
        }
        else if(TicketsAppWidgetProvider.class.getName().equals(widgetProvider.getClassName()))
        {
            type = 1; // tickets
        }
        else
        {
            throw new IllegalArgumentException("onGetViewFactory: unknown provider: id=" + widgetId + " provider=" + widgetProvider);
        }

        return type;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        TickeosLibraryInternal.init(this);

        // mWidgetPeer is assigned only here, and onGetViewFactory dereferences it without a null
        // check.
        mWidgetPeer = new AppWidgetPeer(this);
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent)
    {
        // A missing extra yields 0, which is then looked up like any other id.
        final int widgetId = intent.getIntExtra(EXTRA_WIDGET_ID, 0);

        AppWidgetData widget = mWidgetPeer.queryById(widgetId);
        final int widgetType;

        // No stored record, so ask AppWidgetManager which provider owns this id. An id with no
        // provider info or no provider throws instead of falling back to a default type.
        if(widget == null)
        {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(AppWidgetListService.this);
            final AppWidgetProviderInfo appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(widgetId);
            final ComponentName widgetProvider = appWidgetProviderInfo == null ? null : appWidgetProviderInfo.provider;
            if(widgetProvider == null)
            {
                throw new IllegalArgumentException(SqlFormat.format("onGetViewFactory: missing provider: id=", widgetId));
            }

            widgetType = getTypeFromProvider(widgetId, widgetProvider);
            // Size is unknown here, so width and height are stored as -1. For example, id 42 from
            // TicketsAppWidgetProvider is saved as (42, -1, -1, 1), and later calls for 42 take
            // type 1 from the table.
            widget = new AppWidgetData(widgetId, -1, -1, widgetType);
            mWidgetPeer.insert(widget);
        }
        else
        {
            widgetType = widget.getType();
        }

        return choseFactory(widgetId, widget, widgetType);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return super.onStartCommand(intent, flags, startId);
    }
}
