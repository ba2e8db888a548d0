package barcode;

/** Base of the UPC and EAN codecs. */
public class UpcBase {
}
