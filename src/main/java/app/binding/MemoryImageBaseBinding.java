/*
 * Abstract data-binding base for a layout that exposes a single ImageView. The static inflate
 * delegates to the data binding library, which builds the concrete subclass registered for that
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.app.sploot.R;

public abstract class MemoryImageBaseBinding extends NoVariablesBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final ImageView memoryImage;

  public MemoryImageBaseBinding(final Object bindingComponent, final View root,
      @NonNull final ImageView memoryImage) {
    super(bindingComponent, root, DEFAULT_INDEX);
    this.memoryImage = memoryImage;
  }

  @NonNull
  public static MemoryImageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unlike the view-binding inflaters, this passes attachToParent straight through, so
    // LayoutInflater handles attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.memoriespublicitems, parent, attachToParent, null);
  }
}
