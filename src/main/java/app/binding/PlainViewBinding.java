/*
 * Abstract binding with no views or variables; its constructor takes the root before the binding
 * component.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends NoVariablesBinding {
  public PlainViewBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
