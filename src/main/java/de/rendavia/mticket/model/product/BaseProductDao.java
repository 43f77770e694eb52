/*
 * Reads every row of base_product into BaseProduct objects, using the library database that
 * TickeosLibraryInternal provides at construction. The query names six columns in a fixed order,
 * and the row loop reads them by index, so the two must change together.
 */
package de.rendavia.mticket.model.product;

import android.content.Context;
import android.database.Cursor;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.internal.TickeosLibraryInternal;

import java.util.ArrayList;
import java.util.List;

/** Reads the shop's products from the library database's base_product table. */
public class BaseProductDao {
    private final DatabaseProvider databaseProvider;

    public BaseProductDao(Context context) {
        databaseProvider = TickeosLibraryInternal.getDatabaseProvider(context);
    }

    public List<BaseProduct> getAll() {
        List<BaseProduct> products = new ArrayList<>();
        // There is no selection, grouping or order, so all rows come back in the database's order,
        // and an empty table gives an empty list. try-with-resources closes the cursor even when
        // reading fails.
        try (Cursor c = databaseProvider.getReadableDatabase().query("base_product", new String[]{"organization_id",
                "product_id", "ticket_name", "ticket_description", "starting_price", "currency"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                // starting_price is checked with isNull first, so a missing price stays null
                // instead of becoming a number.
                products.add(new BaseProduct(new ProductIdentifier(c.getLong(0), c.getLong(1)), c.getString(2),
                        c.getString(3), c.isNull(4) ? null : c.getLong(4), c.getString(5)));
            }
        }
        return products;
    }
}
