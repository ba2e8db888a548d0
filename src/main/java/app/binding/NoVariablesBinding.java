package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's data bindings. Their layouts declare no variables that are set by id and
 * observe no fields, so setVariable and onFieldChange never take anything.
 */
public abstract class NoVariablesBinding extends ViewDataBinding {
  protected NoVariablesBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
