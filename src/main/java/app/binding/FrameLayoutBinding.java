/*
 * Abstract data-binding base that exposes one FrameLayout. Its static inflate method creates the
 * layout through the data-binding runtime without a parent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class FrameLayoutBinding extends NoVariablesBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public FrameLayoutBinding(Object bindingComponent, View root, FrameLayout frameLayout) {
    super(bindingComponent, root, 0);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is R.layout.activity_add_reminder, inflated with no parent and not attached, so
    // the caller must add the root to a view tree itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_reminder, null, false, null);
  }
}
