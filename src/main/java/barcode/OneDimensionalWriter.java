/*
 * Draws a one-dimensional barcode as a bit matrix. A subclass supplies the row of modules through
 * encodeBits, and encode then scales that row, centres it and stretches each dark module down the
 * full height. fillRuns helps subclasses build the row from run lengths.
 */
package barcode;

import barcode.BarcodeType;
import barcode.BarcodeWriter;
import barcode.EncodeException;
import barcode.EncodeHint;

import bits.BitMatrix;

import java.util.EnumMap;

public abstract class OneDimensionalWriter implements BarcodeWriter {
  
  @Override
  public BitMatrix encode(String contents, BarcodeType format, EnumMap hints) throws EncodeException {
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    int defaultMargin = getDefaultMargin();
    // A MARGIN hint overrides getDefaultMargin, and its text must parse as an integer.
    int marginSize = hints.containsKey(EncodeHint.MARGIN) ? Integer.parseInt(hints.get(EncodeHint.MARGIN).toString()) : defaultMargin;
    boolean[] encoded = encodeBits(contents);
    
    int inputWidth = encoded.length;
    int outputWidth = Math.max(200, inputWidth + marginSize);
    int outputHeight = Math.max(1, 200);

    // Integer division picks the widest whole-pixel module that still fits with the margin: 67
    // modules plus margin 10 give 200 / 77 = 2, and then leftPad = (200 - 134) / 2 = 33.
    int multiple = outputWidth / (inputWidth + marginSize);
    int leftPad = (outputWidth - inputWidth * multiple) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    int currentX = leftPad;
    for (int i = 0; i < inputWidth; i++) {
      if (encoded[i]) {
        output.setRegion(currentX, 0, multiple, outputHeight);
      }
      currentX += multiple;
    }
    
    return output;
  }

  public int getDefaultMargin() {
    return 10;
  }
  
  /**
   * Writes alternating runs starting with isBlack and returns their total length. For example,
   * data {3, 1, 2} writes three true, one false and two true values, and returns 6.
   */
  public static int fillRuns(boolean[] result, int pos, int[] data, boolean isBlack) {
    int sumA = 0;
    for (int j : data) {
      for (int i = 0; i < j; i++) {
        result[pos++] = isBlack;
      }
      sumA += j;
      isBlack = !isBlack;
    }
    return sumA;
  }
  
  public abstract boolean[] encodeBits(String contents);
}
