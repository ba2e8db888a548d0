/*
 * Pairs a key and a value that are fixed at construction as a Map.Entry, like the entries
 * MapEntryIterator returns; setValue rejects every change with UnsupportedOperationException.
 */
package app.codec;

import java.io.Serializable;

public final class ImmutableEntry extends AbstractEntry implements Serializable {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException();
    }
}
