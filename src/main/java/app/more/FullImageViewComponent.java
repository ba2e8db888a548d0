/*
 * Declares the single injection entry point for FullImageViewActivity.
 */
package app.more;

import com.torvavik.screens.more.ui.FullImageViewActivity;

public interface FullImageViewComponent {
  void inject(FullImageViewActivity activity);
}
