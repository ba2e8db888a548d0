package barcode;

/** Thrown when contents can't be written as the asked barcode. */
public final class EncodeException extends Exception {
  public EncodeException(String message) {
    super(message);
  }
}
