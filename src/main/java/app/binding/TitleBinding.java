package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  public String title;

  /**
   * The root comes before the binding component here, unlike the other abstract bindings, which
   * take the component first.
   */
  public TitleBinding(View root, Object bindingComponent) {
    super(0, root, bindingComponent);
  }

  public abstract void setTitle(String title);
}
