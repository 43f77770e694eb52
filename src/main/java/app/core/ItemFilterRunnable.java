/*
 * Wraps one setFilter call on a popular location item, so that call can be passed where a Runnable
 * is expected.
 */
package app.core;

/** Applies the product filter to a popular location's row. */
public final class ItemFilterRunnable implements Runnable {
    private final PopularLocationItem item;
    private final int filter;

    public ItemFilterRunnable(PopularLocationItem item, int filter) {
        this.item = item;
        this.filter = filter;
    }

    @Override
    public void run() {
        item.setFilter(filter);
    }
}
