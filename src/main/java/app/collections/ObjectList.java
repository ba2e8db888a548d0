/*
 * A growable array of objects. size counts the used slots at the front of elements, and the rest
 * of the array is spare room. insert calls ensureCapacityInternal to make room and then shifts
 * later elements right. get reads by position, and contains scans linearly for a matching string.
 */
package app.collections;

public final class ObjectList {
    public int size = 0;
    public Object[] elements;

    /**
     * Starts with two slots and no elements.
     */
    public ObjectList() {
        this.elements = new Object[2];
    }

    // The requested capacity is ignored; the list always starts with room for one element.
    public ObjectList(int size) {
        this.elements = new Object[1];
    }

    public final boolean contains(String value) {
        return indexOf(value) >= 0;
    }

    private int indexOf(String value) {
        if (value == null) {
            for (int i = 0; i < size; i++) {
                if (elements[i] == null) {
                    return i;
                }
            }
        } else {
            // A non-null value is compared with its own equals method, while null is matched by
            // identity in the loop above.
            for (int i = 0; i < size; i++) {
                if (value.equals(elements[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IllegalArgumentException(
                    "required: (index >= 0 && index < size) but: (index = " + index + ", size = " + size + ")");
        }
        return elements[index];
    }

    private void ensureCapacityInternal(int minCapacity) {
        int oldCapacity = elements.length;
        if (minCapacity > oldCapacity) {
            // Doubling keeps growth amortised: with 2 slots, inserting a third element grows the
            // array to 4. The requested size wins only when doubling would fall short of it.
            int newCapacity = oldCapacity * 2;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            Object[] newElements = new Object[newCapacity];
            for (int i = 0; i < size; i++) {
                newElements[i] = elements[i];
            }
            this.elements = newElements;
        }
    }

    public final void insert(int index, Object value) {
        // index may equal size, which appends the value at the end.
        if (index < 0 || index > size) {
            throw new IllegalArgumentException(
                    "required: (index >= 0 && index <= size) but: (index = " + index + ", size = " + size + ")");
        }
        final int oldSize = size;
        ensureCapacityInternal(oldSize + 1);

        // Copies from the end so that nothing is overwritten. For [a, b, c], insert(1, x) moves c,
        // then b, then writes x, giving [a, x, b, c].
        for (int i = oldSize; i > index; i--) {
            elements[i] = elements[i - 1];
        }
        elements[index] = value;
        size = oldSize + 1;
    }


}
