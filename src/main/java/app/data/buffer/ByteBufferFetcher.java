/*
 * Lets a ByteBuffer be read again from its start through Glide's DataRewinder interface. The
 * nested Factory builds one rewinder for each buffer it is given. Each call to rewindAndGet resets
 * that buffer's position and returns the same buffer object.
 */
package app.data.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder {

    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void cleanup() {}

    @Override
    @NonNull
    public final Object rewindAndGet() throws IOException {
        // The cast binds the call to Buffer.position(int), which exists on every Java runtime,
        // rather than to ByteBuffer's covariant override.
        ByteBuffer buffer = this.buffer;
        // Rewind so the buffer can be read again from the start
        ((Buffer) buffer).position(0);
        // Only the position is reset and the limit is left alone. For example, a buffer with limit
        // 100 that was read up to position 60 is readable again from 0 to 100.
        return buffer;
    }

    public static final class Factory implements DataRewinder.Factory {

        @Override
        @NonNull
        public final DataRewinder build(Object obj) {
            // Any argument that is not a ByteBuffer makes this cast throw ClassCastException.
            ByteBuffer buffer = (ByteBuffer) obj;
            return new ByteBufferFetcher(buffer);
        }

        @Override
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
