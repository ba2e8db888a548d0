/*
 * Binds a testimonials layout made of a FrameLayout root holding one RecyclerView. mapBindings
 * fills two slots, the root at 0 and testimonialsRv at 1 as VIEW_IDS says, and the list is passed
 * to the base class. The binding only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public final class TestimonialsBinding extends FragmentTestimonialBinding {
  public static final SparseIntArray VIEW_IDS;
  
  public long dirtyFlags = -1L;
  
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.testimonialsRv, 1);
  }
  
  public TestimonialsBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }
  private TestimonialsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                              final Object[] fieldMapArguments) {
    super(bindingComponent, root,
            (RecyclerView) fieldMapArguments[1]);
    ((FrameLayout) fieldMapArguments[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and requests the first rebind, which just clears the flag.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    this.requestRebind();
  }
}
