package app.more;

import android.content.Context;

/**
 * Forwards the activity's context-available event to the base's one-time injectActivity.
 */
public final class FullImageViewListener implements e.b_2 {
  public final FullImageViewBase base;
  public FullImageViewListener(FullImageViewBase base) {
    this.base = base;
  }

  @Override
  public final void a(Context context) {
    base.injectActivity();
  }
}
