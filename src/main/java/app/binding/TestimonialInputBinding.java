/*
 * Concrete binding for the testimonial-entry layout, built on CommentInputBinding. It maps three
 * view ids to slots, passes the button and text field up to the base class, and registers itself
 * on the root. The dirty flags only record a pending full rebind, and executeBindings clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.google.android.material.textfield.TextInputLayout;

public final class TestimonialInputBinding extends CommentInputBinding {
  /**
   * Slot numbers for the three views found by id; slot 0 is reserved for the tagged
   * ConstraintLayout root.
   */
  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdsMap.put(R.id.testimonialTtil, 1);
    viewIdsMap.put(R.id.testimonialEt, 2);
    viewIdsMap.put(R.id.post_btn, 3);
  }

  public TestimonialInputBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdsMap));
  }

  private TestimonialInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (post_btn) becomes submitButton and slot 2 (testimonialEt) becomes commentInput, in
    // the order CommentInputBinding's constructor takes them.
    super(bindingComponent, root, (AppCompatButton) bindings[3], (EditText) bindings[2]);
    TextInputLayout testimonialLayout = (TextInputLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The R.id.dataBinding tag lets data-binding lookups on the root return this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag in use and marks a full rebind.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    // No variables exist, so a binding pass only marks the binding clean.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
