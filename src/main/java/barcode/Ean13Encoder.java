/*
 * Turns 12 or 13 digits into the 95 modules of an EAN-13 bar row. encodeBits checks the digits and
 * adds or checks the check digit. The first digit is not drawn; through PARITY it picks L or G
 * codes for the next six, G being L inverted and reversed. The last six are L inverted.
 */
package barcode;

import bits.BitMatrix;
import java.util.EnumMap;

/** Writes EAN-13 barcodes: 12 digits (the check digit is added) or 13 with a valid check digit. */
public final class Ean13Encoder extends FixedMarginWriter {
  private static final String[] L_CODES = {
      "0001101", "0011001", "0010011", "0111101", "0100011",
      "0110001", "0101111", "0111011", "0110111", "0001011",
  };
  /** Which of the six left digits use the G code, by the first digit. */
  private static final String[] PARITY = {
      "LLLLLL", "LLGLGG", "LLGGLG", "LLGGGL", "LGLLGG",
      "LGGLLG", "LGGGLL", "LGLGLG", "LGLGGL", "LGGLGL",
  };

  @Override
  public BitMatrix encode(String contents, BarcodeType format, EnumMap hints) throws EncodeException {
    if (format != BarcodeType.EAN_13) {
      throw new IllegalArgumentException("Can only encode EAN_13, but got " + format);
    }
    return super.encode(contents, format, hints);
  }

  @Override
  public boolean[] encodeBits(String contents) {
    // In Java, \d matches only ASCII digits, so each charAt minus '0' below is 0 to 9 and indexes
    // the tables within bounds.
    if (!contents.matches("\\d{12,13}")) {
      throw new IllegalArgumentException("EAN-13 takes 12 or 13 digits, got: " + contents);
    }
    int check = checkDigit(contents.substring(0, 12));
    if (contents.length() == 12) {
      contents = contents + check;
    } else if (contents.charAt(12) - '0' != check) {
      throw new IllegalArgumentException("Wrong check digit: " + contents);
    }
    // Layout: guard 101, six left digits of 7 modules, centre 01010, six right digits, and guard
    // 101, giving 3 + 42 + 5 + 42 + 3 = 95.
    StringBuilder bits = new StringBuilder("101");
    String parity = PARITY[contents.charAt(0) - '0'];
    for (int i = 1; i <= 6; i++) {
      String l = L_CODES[contents.charAt(i) - '0'];
      bits.append(parity.charAt(i - 1) == 'L' ? l : new StringBuilder(invert(l)).reverse().toString());
    }
    bits.append("01010");
    for (int i = 7; i <= 12; i++) {
      bits.append(invert(L_CODES[contents.charAt(i) - '0']));
    }
    bits.append("101");
    boolean[] result = new boolean[bits.length()];
    for (int i = 0; i < result.length; i++) {
      result[i] = bits.charAt(i) == '1';
    }
    return result;
  }

  /** Digits in odd places (from the left, first is 1) weigh 1, even places 3. */
  private static int checkDigit(String twelveDigits) {
    int sum = 0;
    for (int i = 0; i < 12; i++) {
      sum += (twelveDigits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
    }
    // For 590123412345 the weighted sum is 83, so the check digit is 7; the outer % 10 turns a sum
    // ending in 0 into 0, not 10.
    return (10 - sum % 10) % 10;
  }

  private static String invert(String code) {
    StringBuilder b = new StringBuilder(code.length());
    for (int i = 0; i < code.length(); i++) {
      b.append(code.charAt(i) == '1' ? '0' : '1');
    }
    return b.toString();
  }
}
