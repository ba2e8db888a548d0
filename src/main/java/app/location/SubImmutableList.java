/*
 * Window of length elements over another ImmutableList, starting at offset. It copies nothing;
 * reads, bounds and sub-slicing are all shifted into the source's index space.
 */
package app.location;

import com.google.android.gms.internal.cast.g1_2;

public final class SubImmutableList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList source;

    public SubImmutableList(ImmutableList source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int endIndex() {
        // Adds the source's own startIndex so the range points into the shared backing array:
        // offset 2 and length 3 over a list starting at 0 give [2, 5).
        return this.offset + this.source.startIndex() + this.length;
    }

    @Override
    public final int startIndex() {
        return this.offset + this.source.startIndex();
    }

    @Override
    public final Object get(int index) {
        g1_2.f(index, this.length);
        return this.source.get(index + this.offset);
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final ImmutableList subList(int start, int end) {
        g1_2.h(start, end, this.length);
        int i = this.offset;
        // Slices the source directly, so views never nest: subList(1, 2) of a view at offset 2
        // becomes source.subList(3, 4).
        return this.source.subList(i + start, i + end);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
