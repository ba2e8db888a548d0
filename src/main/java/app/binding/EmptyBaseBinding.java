/*
 * Abstract data-binding base that exposes no views; it forwards the component and root upward with
 * 0 as the third argument.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends NoVariablesBinding {
  public EmptyBaseBinding(final Object bindingComponent, final View root) {
    super(bindingComponent, root, 0);
  }
}
