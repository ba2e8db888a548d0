/*
 * Wraps a byte array as a resource handle whose reported size is the array length. Releasing it
 * does nothing.
 */
package app.data.buffer;

import androidx.annotation.NonNull;

import resource.ResourceHandle;

import util.Guard;

public final class ByteArrayResource implements ResourceHandle<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        Guard.checkNotNull(data);
        this.data = data;
    }

    @Override
    public final void release() {
    }

    @Override
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public final Object get() {
        // Returns the stored array itself, not a copy, so a caller's writes change what this
        // handle holds.
        return this.data;
    }

    @Override
    public final int getSize() {
        return this.data.length;
    }
}
