/*
 * Activity base that injects a FullImageViewActivity through its generated component. The listener
 * registered in the constructor triggers injection once a context becomes available.
 */
package app.more;

import com.torvavik.screens.more.ui.FullImageViewActivity;

import app.di.BaseActivity;

public abstract class FullImageViewBase extends BaseActivity {
  
  public boolean injected;

  public FullImageViewBase() {
    this.injected = false;
    this.addOnContextAvailableListener(new FullImageViewListener(this));
  }

  @Override
  public final void injectActivity() {
    // The flag makes repeated calls do nothing. The cast requires the instance to be a
    // FullImageViewActivity.
    if (!this.injected) {
      this.injected = true;
      FullImageViewComponent c = (FullImageViewComponent) this.generatedComponent();
      c.inject((FullImageViewActivity) this);
    }

  }

}
