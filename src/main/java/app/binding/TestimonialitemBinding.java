package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the testimonialitem layout: one testimonial with its author, time and text.
 */
public final class TestimonialitemBinding extends GifPostBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarImage, 1);
    sViewsWithIds.put(R.id.captionText, 2);
    sViewsWithIds.put(R.id.countText, 3);
    sViewsWithIds.put(R.id.gifView, 4);
    sViewsWithIds.put(R.id.iconImage, 5);
    sViewsWithIds.put(R.id.nameText, 6);
    sViewsWithIds.put(R.id.timeText, 7);
  }

  public TestimonialitemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private TestimonialitemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2], (GPHMediaView) bindings[4],
        (AppCompatImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
        (ShapeableImageView) bindings[1], (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
