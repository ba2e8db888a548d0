/*
 * Base class for list iterators that refuse changes: add and set throw
 * UnsupportedOperationException, and subclasses provide the traversal.
 */
package app.codec;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator implements ListIterator, Iterator {
    /**
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * @deprecated Unsupported operation.
     */
    @Deprecated
    public final void unsupported() {
        // Shared throwing helper that remove() reuses.
        throw new UnsupportedOperationException();
    }

    /**
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final void remove() {
        // Fails through unsupported(), with the same exception that add and set throw.
        unsupported();
        throw null;
    }
}
