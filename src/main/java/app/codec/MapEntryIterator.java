/*
 * Walks the backing map of a MultimapAsMap and turns each key and its value collection into an
 * ImmutableEntry whose value is a list view bound to the owning multimap. remove deletes the
 * current key from the map and keeps the multimap's total size in step with it.
 */
package app.codec;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class MapEntryIterator implements Iterator {
    public Collection currentCollection;
    public final MultimapAsMap owner;
    public final Iterator entryIterator;

    public MapEntryIterator(MultimapAsMap taskMap) {
        this.owner = taskMap;
        this.entryIterator = taskMap.map.entrySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.entryIterator.next();
        // Kept for remove(), which needs the collection of the key returned last.
        this.currentCollection = (Collection) entry.getValue();
        Object key = entry.getKey();
        Collection collection = (Collection) entry.getValue();
        ListMultimap multimap = (ListMultimap) this.owner.tasks;
        multimap.getClass();
        List list = (List) collection;
        // Lists that implement RandomAccess get a RandomAccessWrappedList; all others get a
        // WrappedList.
        return new ImmutableEntry(key, list instanceof RandomAccess ? new RandomAccessWrappedList(multimap, key, list, (WrappedList) null) : new WrappedList(multimap, key, list, (WrappedList) null));
    }

    @Override // java.util.Iterator
    public final void remove() {
        Preconditions.checkState(this.currentCollection != null, "no calls to next() since the last call to remove()");
        this.entryIterator.remove();
        // Subtracting before clear() matters: a key with 3 values lowers size by 3, whereas after
        // clear() it would subtract 0.
        this.owner.tasks.size -= this.currentCollection.size();
        this.currentCollection.clear();
        this.currentCollection = null;
    }
}
