/*
 * updateProducts refreshes the lists of all placed widgets of this class through updateLists.
 */
package de.rendavia.mticket.services.widget;

import android.content.Context;

/**
 * The widget listing the saved favourites.
 */
public class ProductsAppWidgetProvider extends ListAppWidgetProvider {
    public static void updateProducts(Context context) {
        updateLists(context, ProductsAppWidgetProvider.class);
    }
}
