package bits;

/** A grid of on/off cells, width by height. */
public final class BitMatrix {
  private final int width;
  private final int height;
  private final boolean[] cells;

  public BitMatrix(int width, int height) {
    this.width = width;
    this.height = height;
    this.cells = new boolean[width * height];
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public boolean get(int x, int y) {
    return cells[y * width + x];
  }

  /** Sets every cell of the rectangle at (left, top) of the given size. */
  public void setRegion(int left, int top, int regionWidth, int regionHeight) {
    if (left < 0 || top < 0 || regionWidth < 1 || regionHeight < 1
        || left + regionWidth > width || top + regionHeight > height) {
      throw new IllegalArgumentException("Region does not fit in the matrix");
    }
    for (int y = top; y < top + regionHeight; y++) {
      for (int x = left; x < left + regionWidth; x++) {
        cells[y * width + x] = true;
      }
    }
  }
}
