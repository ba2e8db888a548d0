package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class exposing the memory image view that subclasses supply.
 */
public abstract class MemoryImageBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final ImageView memoryImage;

  public MemoryImageBaseBinding(final Object bindingComponent, final View root,
      @NonNull final ImageView memoryImage) {
    super(DEFAULT_INDEX, root, bindingComponent);
    this.memoryImage = memoryImage;
  }
}
