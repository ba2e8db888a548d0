/*
 * View-binding holder for a layout whose only kept view is its ConstraintLayout root, which
 * getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ContainerBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  /**
   * The root passed to the constructor is returned unchanged.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
