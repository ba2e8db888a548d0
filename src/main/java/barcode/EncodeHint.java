package barcode;

/** Options a writer may be given. */
public enum EncodeHint {
  /** Quiet-zone width, in modules. */
  MARGIN
}
