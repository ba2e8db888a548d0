package app.media;

import java.nio.ByteBuffer;

import app.codec.BoxType;

/**
 * A full box, so content begins with a version and flags word.
 */
public final class StcoBox extends FullBox {
    public StcoBox() {
        super(new BoxType("stco"));
    }

    @Override
    public final void writeContent(ByteBuffer dst) {
        // Version 0 in the top byte, 24-bit flags below
        dst.putInt(0 | (this.flags & 0xFFFFFF));
        throw null;
    }
}
