package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Passes 0 as the observable-field count, so only the single FrameLayout is bound.
   */
  public FrameLayoutBinding(Object bindingComponent, View root, FrameLayout frameLayout) {
    super(0, root, bindingComponent);
    this.frameLayout = frameLayout;
  }
}
