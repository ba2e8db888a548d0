package app.media;

/** Converts one frame into another frame's format, writing into the output's planes. */
public interface FrameConverter {
    void convert(YuvFrame input, YuvFrame output);
}
