/*
 * Base for read-only collections. The add, remove, retain and clear methods throw
 * UnsupportedOperationException, and iteration goes through immutableIterator. toArray is built on
 * hooks that subclasses supply (internalArray, startIndex, endIndex and copyElements), so an
 * array-backed list can copy its slice directly.
 */
package app.location;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    Object[] internalArray() {
        throw null;
    }

    public abstract ImmutableListIterator immutableIterator();

    /**
     * True when the collection is a view over part of another list's storage; ImmutableList.copyOf
     * copies such views instead of returning them.
     */
    abstract boolean isPartial();

    public ImmutableList asImmutableList() {
        throw null;
    }

    void copyElements(Object[] target) {
        throw null;
    }

    int endIndex() {
        throw null;
    }

    int startIndex() {
        throw null;
    }

    @Override
    @Deprecated
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        return immutableIterator();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // getClass() forces a NullPointerException for a null target array before any work is
        // done.
        other.getClass();
        int size = size();
        int i = other.length;
        // If the caller's array is too small, the backing array slice [startIndex, endIndex) is
        // copied directly, typed like the caller's array. With no backing array, a fresh array of
        // the same component type is allocated and filled below.
        if (i < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, startIndex(), endIndex(), other.getClass());
            }
            Object[] array = (Object[]) Array.newInstance(other.getClass().getComponentType(), size);
            other = array;
        } else if (i > size) {
            // If the caller's array is larger, the slot after the last element is nulled per the
            // Collection.toArray contract: size 3 in a length-5 array nulls index 3 and leaves
            // index 4.
            other[size] = null;
        }
        copyElements(other);
        return other;
    }

}
