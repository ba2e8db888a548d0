/*
 * Abstract binding that exposes one nested toolbar binding; a subclass supplies it, and the field
 * never changes afterwards.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarHostBinding extends NoVariablesBinding {
  @NonNull
  public final EmptyBaseBinding toolbar;

  public ToolbarHostBinding(Object _bindingComponent, View _root, EmptyBaseBinding toolbar) {
    super(_bindingComponent, _root, 1);
    this.toolbar = toolbar;
  }
}
