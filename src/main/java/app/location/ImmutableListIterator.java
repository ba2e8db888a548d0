/*
 * Cursor over an ImmutableList that reads elements by index. index is the position of the next
 * element, so nextIndex is index and previousIndex is index - 1.
 */
package app.location;

import com.google.android.gms.internal.cast.g1_2;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends ListIteratorBase {
    /**
     * Size is captured once, which holds only because the list cannot change.
     */
    public final int size;
    public int index;
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList list, int startIndex) {
        int size = list.size();
        g1_2.g(startIndex, size);
        this.size = size;
        this.index = startIndex;
        this.list = list;
    }

    public final boolean hasMoreForward() {
        return this.index < this.size;
    }

    public final boolean hasMoreBackward() {
        return this.index > 0;
    }

    public final Object nextElement() {
        if (hasMoreForward()) {
            ImmutableList immutableList = this.list;
            int i = this.index;
            // Reads get(i) and then advances, while previousElement steps back first and then
            // reads. So next followed by previous returns the same element: from index 2 both
            // return get(2), and the index ends at 2 again.
            this.index = i + 1;
            return immutableList.get(i);
        }
        // Past either end the cursor does not move, and NoSuchElementException is thrown instead.
        throw new NoSuchElementException();
    }

    public final Object previousElement() {
        if (hasMoreBackward()) {
            ImmutableList immutableList = this.list;
            this.index--;
            return immutableList.get(this.index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasNext() {
        return hasMoreForward();
    }

    @Override
    public final boolean hasPrevious() {
        return hasMoreBackward();
    }

    @Override
    public final Object next() {
        return nextElement();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        return previousElement();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
