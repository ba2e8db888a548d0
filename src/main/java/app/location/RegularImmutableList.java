/*
 * Immutable list backed by an array prefix. Only the first count slots of elements belong to the
 * list, and that prefix is what get, toArray and copyElements see.
 */
package app.location;

import com.google.android.gms.internal.cast.g1_2;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY_LIST = new RegularImmutableList(new Object[0], 0);

    public final transient Object[] elements;
    public final transient int count;

    public RegularImmutableList(Object[] array, int count) {
        this.elements = array;
        this.count = count;
    }

    @Override
    public final void copyElements(Object[] array) {
        int count = this.count;
        // Copies the whole prefix in one call, so the target needs room for count elements.
        System.arraycopy(this.elements, 0, array, 0, count);
    }

    @Override
    public final int endIndex() {
        return this.count;
    }

    @Override
    public final int startIndex() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        g1_2.f(index, this.count);
        Object obj = this.elements[index];
        if (obj != null) {
            return obj;
        }
        throw null;
    }

    @Override
    public final boolean isPartial() {
        // A full list, not a view, so ImmutableList.copyOf returns it without copying.
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
