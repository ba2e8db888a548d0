/*
 * Context-availability callback that forwards to its owning activity's injectActivity, so
 * injection runs as soon as that activity has a context.
 */
package app.more;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FullImageViewListener implements OnContextAvailableListener {
  public final FullImageViewBase base;
  public FullImageViewListener(FullImageViewBase base) {
    this.base = base;
  }

  @Override
  public final void onContextAvailable(Context context) {
    base.injectActivity();
  }
}
