package app.codec;

/** The format option a RecordWi carries. */
public final class FormatOption {
}
