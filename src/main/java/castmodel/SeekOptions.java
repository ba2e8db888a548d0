package castmodel;

/** Where to seek: position in ms, whether to resume (0 unchanged), and custom data. */
public final class SeekOptions {
    public final long position;
    public final int resumeState;
    public final Object customData;

    public SeekOptions(long position, int resumeState, Object customData) {
        this.position = position;
        this.resumeState = resumeState;
        this.customData = customData;
    }
}
