/*
 * Abstract data-binding base for a header layout with one string input, title. Subclasses
 * implement setTitle. The static inflate method creates the binding through the data-binding
 * runtime.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.app.sploot.R;

public abstract class TitleBinding extends NoVariablesBinding {
  public String title;

  public TitleBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }

  public abstract void setTitle(String title);

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // R.layout.breed_header is inflated with no binding component and attached to parent only when
    // attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.breed_header, parent, attachToParent, null);
  }
}
