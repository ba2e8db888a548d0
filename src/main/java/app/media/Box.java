package app.media;

import java.nio.ByteBuffer;

import app.codec.BoxType;

/** An MP4 box: its four-character type and the content that follows its header. */
public abstract class Box {
    public final BoxType type;

    protected Box(BoxType type) {
        this.type = type;
    }

    /** Writes the box's content, which follows its size and type. */
    public abstract void writeContent(ByteBuffer dst);
}
