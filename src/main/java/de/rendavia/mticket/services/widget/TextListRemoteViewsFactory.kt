/*
 * Subclasses supply loadTexts; the base stores its result whenever the system signals a data
 * change and answers the row count and row views from that list, each row a simple_list_item_1
 * with its text in text1.
 */
package de.rendavia.mticket.services.widget

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.model.widget.AppWidgetData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The rows of a list widget: one line of text each, loaded from the shop's database on every
 * data change.
 */
abstract class TextListRemoteViewsFactory(
        protected val context: Context,
        protected val widgetPeer: AppWidgetPeer,
        val widget: AppWidgetData
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Empty until the first onDataSetChanged, so getCount is zero before that.
     */
    private var texts: List<String> = emptyList()

    protected abstract suspend fun loadTexts(): List<String>

    protected val database get() = MainComponentLocator.getMainComponent(context).database

    override fun onCreate() {}

    override fun onDataSetChanged() {
        // runBlocking waits for loadTexts to finish; the system calls this off the main thread and
        // keeps the old rows until it returns.
        texts = runBlocking { loadTexts() }
    }

    override fun onDestroy() {}

    override fun getCount(): Int = texts.size

    override fun getViewAt(position: Int): RemoteViews =
            RemoteViews(context.packageName, android.R.layout.simple_list_item_1).apply {
                setTextViewText(android.R.id.text1, texts[position])
            }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are positions and hasStableIds is false, so an id says nothing about a row's content
     * after a reload.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = false
}

/** The saved favourites, by name. */
class ProductsRemoteViewsFactory(context: Context, widgetPeer: AppWidgetPeer, widget: AppWidgetData) :
        TextListRemoteViewsFactory(context, widgetPeer, widget) {
    override suspend fun loadTexts(): List<String> = database.favoriteDao().getAll().map { it.name }
}

/** The tickets valid now or later, by purchase id. */
class TicketsRemoteViewsFactory(context: Context, widgetPeer: AppWidgetPeer, widget: AppWidgetData) :
        TextListRemoteViewsFactory(context, widgetPeer, widget) {
    /**
     * first() takes the list once and stops collecting; the time is read once per reload, so a
     * ticket expiring later stays listed until the next data change.
     */
    override suspend fun loadTexts(): List<String> =
            database.ticketMetaDao().getUnexpiredTickets(System.currentTimeMillis()).first().map { it.purchaseId }
}
