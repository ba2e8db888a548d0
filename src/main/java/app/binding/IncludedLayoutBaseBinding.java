/*
 * Abstract data-binding base whose only view field is the binding of an included toolbar screen
 * layout; it passes 1 rather than 0 as the third superclass argument.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedLayoutBaseBinding extends NoVariablesBinding {
  @NonNull
  public final ToolbarScreenBinding includedLayout;

  public IncludedLayoutBaseBinding(final Object bindingComponent, final View root,
      @NonNull final ToolbarScreenBinding includedLayout) {
    super(bindingComponent, root, 1);
    this.includedLayout = includedLayout;
  }
}
