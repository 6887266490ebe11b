/*
 * Returns the items as a List in iteration order, through Kotlin's toList.
 */
package app.collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Lists
{
    public static <T> List<T> toList(Iterable<? extends T> items)
    {
        return CollectionsKt.toList(items);
    }
}
