package app.codec;

import java.util.List;
import java.util.RandomAccess;

/** The values of one key of a multimap, for lists with fast access by index. */
public final class LearnState extends ChatPagingDefaults implements RandomAccess {
    public LearnState(ListMultimap multimap, Object key, List delegate, ChatPagingDefaults ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
