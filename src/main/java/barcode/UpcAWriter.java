/*
 * Encodes UPC-A by putting a zero digit in front of the contents and passing them to the
 * Ean13Encoder as EAN-13; any other format is rejected.
 */
package barcode;

import barcode.BarcodeType;
import barcode.BarcodeWriter;
import barcode.EncodeException;

import bits.BitMatrix;

import java.util.EnumMap;

public final class UpcAWriter implements BarcodeWriter {

  public final Ean13Encoder encoder = new Ean13Encoder();

  @Override
  public final BitMatrix encode(String contents, BarcodeType format, EnumMap hints) throws EncodeException {
    if (format != BarcodeType.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }
    return encoder.encode('0' + contents, BarcodeType.EAN_13, hints);
  }
}
