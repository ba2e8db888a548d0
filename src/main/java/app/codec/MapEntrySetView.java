/*
 * Shows the key-to-collection entries of a MultimapAsMap's backing map as a set. Lookups go to the
 * map's own entry set, iteration goes through MapEntryIterator, and removal drops a key and lowers
 * the multimap's size by the number of values that key held.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends AbstractSetBase {
    public final MultimapAsMap owner;

    public MapEntrySetView(MultimapAsMap taskMap) {
        this.owner = taskMap;
    }

    @Override // java.util.AbstractCollection, java.util.AbstractSet, java.util.Set, java.util.Collection
    public final boolean contains(Object o) {
        Collection entrySet = this.owner.map.entrySet();
        entrySet.getClass();
        try {
            // A ClassCastException or NullPointerException from the backing set means the object
            // cannot be an entry here, so contains reports false.
            return entrySet.contains(o);
        } catch (ClassCastException ignored) {
            return false;
        } catch (NullPointerException ignored) {
            return false;
        }
    }

    @Override // java.util.AbstractCollection, java.util.AbstractSet, java.util.Set, java.util.Collection, app.codec.AbstractSetBase, java.lang.Iterable
    public final Iterator iterator() {
        return new MapEntryIterator(this.owner);
    }

    @Override // java.util.AbstractCollection, java.util.AbstractSet, java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        if (!contains(obj)) {
            return false;
        }
        Objects.requireNonNull((Map.Entry) obj);
        Object key = ((Map.Entry) obj).getKey();
        MapBackedMultimap tasks = this.owner.tasks;
        Map map = tasks.map;
        Object removed = null;
        try {
            // If the backing map rejects the key with either exception, removed stays null and the
            // size update is skipped.
            removed = map.remove(key);
        } catch (ClassCastException ignored) {
        } catch (NullPointerException ignored) {
        }
        Collection collection = (Collection) removed;
        if (collection != null) {
            // Size is read before clear(); e.g. removing a key that holds 2 of 5 values leaves
            // size at 3.
            int size = collection.size();
            collection.clear();
            tasks.size -= size;
        }
        return true;
    }
}
