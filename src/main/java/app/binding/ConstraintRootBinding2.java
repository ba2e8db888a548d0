/*
 * Minimal view-binding wrapper around one ConstraintLayout; getRoot returns that layout, which is
 * the only view it exposes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ConstraintRootBinding2(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return (View)this.root;
  }
}
