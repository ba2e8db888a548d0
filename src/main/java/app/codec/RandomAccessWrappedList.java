package app.codec;

import java.util.List;
import java.util.RandomAccess;

/** The values of one key of a multimap, for lists with fast access by index. */
public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    public RandomAccessWrappedList(ListMultimap multimap, Object key, List delegate, WrappedList ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
