/*
 * Growable sequence of bits packed into an int array, 32 per word, with bit i at position i mod 32
 * of word i / 32. Bits are only appended, growing the array when needed, and can be read back by
 * index, compared, hashed, cloned and printed.
 */
package app.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {

  public int[] words;
  public int bitCount;

  public BitArray() {
    bitCount = 0;
    words = new int[1];
  }

  public final void appendBit(boolean bit) {
    ensureCapacity(bitCount + 1);
    if (bit) {
      // For bitCount 37 this sets bit 5 of word 1; a false bit changes nothing in the word.
      words[bitCount / 32] |= 1 << (bitCount & 0x1F);
    }
    bitCount++;
  }

  /**
   * Appends the least-significant bits, from value, in order from most-significant to
   * least-significant. For example, appending 6 bits from 0x000001E will append the bits
   * 0, 1, 1, 1, 1, 0 in that order.
   *
   * @param value int containing bits to append
   * @param numBits bits from value to append
   */
  public final void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    // Growing once for all numBits avoids a reallocation inside the per-bit calls below.
    ensureCapacity(bitCount + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  public final void ensureCapacity(int size) {
    if (size > 32 * words.length) {
      // Rounds up to whole words: a size of 33 gives (33 + 31) / 32 = 2 words.
      int newSize = ((size + 31) / 32);
      int[] newBits = new int[newSize];
      System.arraycopy(words, 0, newBits, 0, words.length);
      words = newBits;
    }
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return new BitArray(words.clone(), bitCount);
  }

  public BitArray(int[] words, int bitCount) {
    // Stores the given array itself, so the caller and this object share it.
    this.words = words;
    this.bitCount = bitCount;
  }

  public final boolean getBit(int index) {
    // There is no check against bitCount: an index within capacity but past bitCount reads the
    // stored word, and an index past capacity throws.
    return (words[index / 32] & (1 << (index & 0x1F))) != 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof BitArray)) {
      return false;
    }
    BitArray other = (BitArray) o;
    return bitCount == other.bitCount && Arrays.equals(words, other.words);
  }

  @Override
  public final int hashCode() {
    return 31 * bitCount + Arrays.hashCode(words);
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder(bitCount / 8 + bitCount + 1);
    for (int i = 0; i < bitCount; i++) {
      // Puts a space before every group of eight bits, so ten bits print as a space, eight marks,
      // a space and two marks.
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
