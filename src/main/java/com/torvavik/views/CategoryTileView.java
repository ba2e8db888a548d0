package com.torvavik.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One tile of the reminder category grid; the layout gives it its icon and label, and the screen
 * opens the category when it is clicked.
 */
public class CategoryTileView extends FrameLayout {
  public CategoryTileView(Context context) {
    super(context);
  }

  public CategoryTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
