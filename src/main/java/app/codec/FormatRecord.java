package app.codec;

/** A message carrying one option, written under "format". */
public final class FormatRecord {
    public FormatOption option;
}
