package barcode;

import bits.BitMatrix;
import java.util.EnumMap;

/** Draws contents as a barcode. */
public interface BarcodeWriter {
  BitMatrix encode(String contents, BarcodeType format, EnumMap hints) throws EncodeException;
}
