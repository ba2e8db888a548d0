package app.codec;

/** A message that its encoder writes. */
public final class RecordBe {
}
