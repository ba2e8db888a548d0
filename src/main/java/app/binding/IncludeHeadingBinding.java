/*
 * Abstract base that exposes an included heading bar binding and the root ConstraintLayout;
 * subclasses pass both in after mapping, and neither field can change afterwards.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeHeadingBinding extends NoVariablesBinding {
  @NonNull
  public final ActionRowBinding headingBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  public IncludeHeadingBinding(Object _bindingComponent, View _root, ActionRowBinding headingBar,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 1);
    this.headingBar = headingBar;
    this.rootLayout = rootLayout;
  }
}
