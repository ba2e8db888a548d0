/*
 * Read-only, random-access List whose equals and hashCode match any java.util.List with the same
 * elements. copyOf is the entry point: it snapshots a mutable collection into a
 * RegularImmutableList. subList returns SubImmutableList views that share the parent's storage.
 * All reads go through size() and get(i), which subclasses supply, and iteration uses an
 * index-based ImmutableListIterator.
 */
package app.location;

import com.google.android.gms.internal.cast.g1_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import util.StringUtil;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Returned for every empty list. Its index can never move, so one instance serves them all.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY_LIST, 0);

    public static ImmutableList copyOf(Collection collection) {
        if (!(collection instanceof ImmutableCollection)) {
            // The snapshot array becomes the list's storage directly. Every slot is checked so
            // lists built here hold no nulls: [a, null] fails with a NullPointerException naming
            // index 1.
            Object[] array = collection.toArray();
            int length = array.length;
            for (int i = 0; i < length; i++) {
                if (array[i] == null) {
                    throw new NullPointerException(StringUtil.concat(20, "at index ", i));
                }
            }
            // Empty input returns the shared EMPTY_LIST instead of a new instance.
            return length == 0 ? RegularImmutableList.EMPTY_LIST : new RegularImmutableList(array, length);
        }
        ImmutableList asImmutableList = ((ImmutableCollection) collection).asImmutableList();
        // A partial view is copied into a fresh array, so the result holds only its own elements
        // rather than referring into the parent. A full list is returned as is.
        if (asImmutableList.isPartial()) {
            Object[] array = asImmutableList.toArray();
            int length = array.length;
            return length == 0 ? RegularImmutableList.EMPTY_LIST : new RegularImmutableList(array, length);
        }
        return asImmutableList;
    }

    @Override
    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List) object;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        int i = 0;
        // RandomAccess lists are compared by index. Others are compared by walking both iterators,
        // and afterwards the other iterator must also be exhausted.
        if (list instanceof RandomAccess) {
            while (i < size) {
                Object obj = get(i);
                Object obj2 = list.get(i);
                if (obj == obj2 || (obj != null && obj.equals(obj2))) {
                    i++;
                } else {
                    return false;
                }
            }
            return true;
        }
        ImmutableListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        while (listIterator.hasMoreForward()) {
            if (!it.hasNext()) {
                return false;
            }
            Object nextElement = listIterator.nextElement();
            Object next = it.next();
            if (nextElement != next && (nextElement == null || !nextElement.equals(next))) {
                return false;
            }
        }
        if (!it.hasNext()) {
            return true;
        }
        return false;
    }

    @Override
    @Deprecated
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public final ImmutableListIterator immutableIterator() {
        return listIterator(0);
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Same formula as List.hashCode, starting at 1 and multiplying by 31: for [a, b] it is
            // (31 + a.hashCode()) * 31 + b.hashCode(). It calls hashCode on each element, so
            // elements must be non-null.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object object) {
        // Lists built by copyOf hold no nulls, so null returns -1 without scanning; contains
        // relies on this.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyElements(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (object.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        g1_2.g(index, size());
        // An empty list hands out the shared EMPTY_ITERATOR instead of allocating one.
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        g1_2.h(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // The full range returns this list and an empty range returns the shared EMPTY_LIST.
        // Anything else is a view: subList(1, 3) on five elements gives offset 1 and length 2.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY_LIST;
        }
        return new SubImmutableList(this, fromIndex, length);
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
