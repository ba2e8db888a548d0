package app.codec;

/** The protobuf tag of a field. */
public final class IntTag {
    public final int tag;

    public IntTag(int tag) {
        this.tag = tag;
    }
}
