package barcode;

/**
 * A variation of {@link OneDimensionalWriter} whose default margin is 9.
 */
public abstract class FixedMarginWriter extends OneDimensionalWriter {

  /**
   * This is final, so subclasses cannot change this default margin.
   */
  @Override
  public final int getDefaultMargin() {
    return 9;
  }
}
