/*
 * Holds two ten-entry pattern tables and a static helper that turns an eight-character UPC-E
 * string into twelve characters, placing the zeros by the last of its six body digits.
 */
package barcode;

public final class UpcEConverter extends UpcBase {

  public static final int[][] PARITY_PATTERNS = {
      {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
      {7, 11, 13, 14, 19, 25, 28, 21, 22, 26},
  };

  // Expands the six UPC-E digits after the number system digit to the full UPC-A form.
  public static String convertToUpcE(String upc) {
    char[] chars = new char[6];
    // Input shorter than seven characters makes getChars throw StringIndexOutOfBoundsException.
    upc.getChars(1, 7, chars, 0);
    StringBuilder sb = new StringBuilder(12);
    sb.append(upc.charAt(0));
    char number = chars[5];
    // Example: "01234523" has body 123452 ending in 2, so it builds 0 + 12 + 2 + 0000 + 345, then
    // appends the eighth character 3, giving 012200003453.
    switch (number) {
      case '0':
      case '1':
      case '2':
        sb.append(chars, 0, 2);
        sb.append(number);
        sb.append("0000");
        sb.append(chars, 2, 3);
        break;
      case '3':
        sb.append(chars, 0, 3);
        sb.append("00000");
        sb.append(chars, 3, 2);
        break;
      case '4':
        sb.append(chars, 0, 4);
        sb.append("00000");
        sb.append(chars[4]);
        break;
      default:
        sb.append(chars, 0, 5);
        sb.append("0000");
        sb.append(number);
        break;
    }
    if (upc.length() >= 8) {
      sb.append(upc.charAt(7));
    }
    return sb.toString();
  }
}
