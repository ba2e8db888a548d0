package app.codec;

/** A message carrying one option, written under "format". */
public final class RecordWi {
    public FormatOption option;
}
