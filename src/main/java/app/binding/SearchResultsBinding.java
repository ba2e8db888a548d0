/*
 * Concrete binding for a search-results layout rooted in a NestedScrollView, with users, articles,
 * events and posts sections. A static map assigns each view id a slot, and mapBindings fills a
 * sixteen-slot array from it. The constructor passes fourteen of those views to ListBinding. No
 * variables are bound, so the dirty flags only record a pending full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

public final class SearchResultsBinding extends ListBinding {
  /**
   * Slots 1 to 15 come from this map; slot 0 is the tagged NestedScrollView root.
   */
  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdsMap.put(R.id.empty_feed_ll, 1);
    viewIdsMap.put(R.id.reload_feed_error_btn, 2);
    viewIdsMap.put(R.id.noResultsLl, 3);
    viewIdsMap.put(R.id.usersTxt, 4);
    viewIdsMap.put(R.id.usersRv, 5);
    viewIdsMap.put(R.id.usersViewAllTxt, 6);
    viewIdsMap.put(R.id.usersDivider, 7);
    viewIdsMap.put(R.id.articlesTxt, 8);
    viewIdsMap.put(R.id.articlesRv, 9);
    viewIdsMap.put(R.id.articlesDivider, 10);
    viewIdsMap.put(R.id.eventsTxt, 11);
    viewIdsMap.put(R.id.eventsRv, 12);
    viewIdsMap.put(R.id.eventsDivider, 13);
    viewIdsMap.put(R.id.postsTxt, 14);
    viewIdsMap.put(R.id.postsRv, 15);
  }

  public SearchResultsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots covers the root at slot 0 plus the fifteen mapped ids.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdsMap));
  }

  private SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ListBinding's parameter order, not the slot numbering. For example, slot 10
    // (articlesDivider) goes first as a View and slot 6 (usersViewAllTxt) goes last, so a changed
    // map index must be mirrored here.
    super(bindingComponent, root, (View) bindings[10], (RecyclerView) bindings[9],
        (TextView) bindings[8], (LinearLayout) bindings[1], (View) bindings[13],
        (RecyclerView) bindings[12], (TextView) bindings[11], (LinearLayout) bindings[3],
        (RecyclerView) bindings[15], (TextView) bindings[14], (View) bindings[7],
        (RecyclerView) bindings[5], (TextView) bindings[4], (TextView) bindings[6]);
    AppCompatButton reloadButton = (AppCompatButton) bindings[2];
    ((NestedScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 means a full rebind is pending.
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
    // With no expressions to evaluate, a pass only clears the flag.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
