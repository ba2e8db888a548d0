package barcode;

/** The barcode symbologies the writers know. */
public enum BarcodeType {
  EAN_13,
  UPC_A
}
