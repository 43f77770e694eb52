/*
 * Maps each element of a list through a function into a new list, keeping the order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class CollectionTransforms {
    private CollectionTransforms() {
    }

    /** The mapped items, in list order. */
    public static <T, R> List<R> map(List<T> items, Function<? super T, ? extends R> mapper) {
        // Sized to the input up front, since the result has exactly one item per input.
        List<R> mapped = new ArrayList<>(items.size());
        for (T item : items) {
            mapped.add(mapper.apply(item));
        }
        return mapped;
    }
}
