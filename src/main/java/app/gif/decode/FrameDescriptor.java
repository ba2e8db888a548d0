/*
 * Immutable record of one frame's offset, size, delay and disposal method, as returned by
 * GifSource.getFrameInfo.
 */
package app.gif.decode;

public final class FrameDescriptor {
    public final int delayMs;
    public final int disposalMethod;
    public final int height;
    public final int left;
    public final int top;
    public final int width;

    /**
     * The arguments come as position, then size, then delay and disposal method, which is not the
     * order the fields are declared in.
     */
    public FrameDescriptor(int left, int top, int width, int height, int delayMs, int disposalMethod) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.delayMs = delayMs;
        this.disposalMethod = disposalMethod;
    }
}
