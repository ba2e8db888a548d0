/*
 * Data binding for a business listing screen that has no bound variables. The public constructor
 * has mapBindings scan the root view into a six-slot array. The private constructor hands the
 * recycler, empty-feed, filter and no-results views to FeedBaseBinding, and the dirty flag then
 * only tracks whether a rebind pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public final class BusinessListingBinding extends FeedBaseBinding {
  /**
   * Maps view ids to slots in the mapBindings array; slot 0 is the root, so the five ids fill
   * slots 1 to 5.
   */
  public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
  /**
   * Starts with every bit set, so pending work is reported until the first executeBindings clears
   * it.
   */
  public long dirtyFlags = -1L;

  static {
    SPARSE_IDS.put(R.id.filterBtn, 1);
    SPARSE_IDS.put(R.id.empty_feed_ll, 2);
    SPARSE_IDS.put(R.id.reload_feed_error_btn, 3);
    SPARSE_IDS.put(R.id.noResultsLl, 4);
    SPARSE_IDS.put(R.id.businessListingRv, 5);
  }

  public BusinessListingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is the root slot plus the five ids; an id not found in the layout leaves its
    // slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, SPARSE_IDS));
  }

  private BusinessListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView)bindings[5], (LinearLayout)bindings[2], (TextView)bindings[1], (LinearLayout)bindings[4]);
    AppCompatButton reloadButton = (AppCompatButton)bindings[3];
    ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
    // Clears the layout tag left on the slot-0 root by inflation.
    rootLayout.setTag((Object)null);
    // Registers this binding on its root view so it can be looked up again from that view.
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and schedules a first rebind pass.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The same lock guards every read and write of dirtyFlags in this class.
    synchronized(this) {
      // Nothing is bound here, so executing bindings only resets the dirty state.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 1L;
    }

    // The rebind is requested after the lock is released.
    this.requestRebind();
  }
}
