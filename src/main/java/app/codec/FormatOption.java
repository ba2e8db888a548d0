package app.codec;

/** The format option a FormatRecord carries. */
public final class FormatOption {
}
