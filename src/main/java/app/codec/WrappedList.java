package app.codec;

import java.util.AbstractList;
import java.util.List;

/**
 * The values of one key of a multimap, as a list that writes through: adding or removing here
 * keeps the multimap's size in step. ancestor is the list this one was taken from, if any.
 */
public class WrappedList extends AbstractList {
    public final ListMultimap multimap;
    public final Object key;
    public final List delegate;
    public final WrappedList ancestor;

    public WrappedList(ListMultimap multimap, Object key, List delegate, WrappedList ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object set(int index, Object element) {
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        delegate.add(index, element);
        multimap.size++;
    }

    @Override
    public Object remove(int index) {
        Object removed = delegate.remove(index);
        multimap.size--;
        return removed;
    }
}
