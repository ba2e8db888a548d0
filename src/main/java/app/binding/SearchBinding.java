/*
 * Binds a search screen: an exit button, a search field with search and clear buttons, and a tab
 * layout over a ViewPager2. VIEW_IDS assigns the seven view ids to slots 1 to 7 of the mapped
 * array, and all but the divider at slot 6 go to the base class. Binding only tracks whether a
 * rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.sploot.R;
import com.google.android.material.tabs.TabLayout;

public final class SearchBinding extends ChatInputBinding {
  public static final SparseIntArray VIEW_IDS;
  
  public long dirtyFlags = -1L;
  
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.exit_search, 1);
    VIEW_IDS.put(R.id.searchEt, 2);
    VIEW_IDS.put(R.id.search_icon, 3);
    VIEW_IDS.put(R.id.clear_search, 4);
    VIEW_IDS.put(R.id.tabLayout, 5);
    VIEW_IDS.put(R.id.tabsDivider, 6);
    VIEW_IDS.put(R.id.searchVp, 7);
  }
  
  public SearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // Eight slots hold the root ConstraintLayout at 0 and the seven ids after it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }
  private SearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                        final Object[] fieldMapArguments) {
    // Argument order differs from slot order: clear_search at slot 4 is passed first, before
    // exit_search at slot 1.
    super(bindingComponent, root,
            (ImageButton) fieldMapArguments[4], (ImageButton) fieldMapArguments[1],
            (EditText) fieldMapArguments[2], (ImageButton) fieldMapArguments[3],
            (ViewPager2) fieldMapArguments[7], (TabLayout) fieldMapArguments[5]);
    ((ConstraintLayout) fieldMapArguments[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
      // A single bit marks the binding dirty until executeBindings resets it to 0.
      this.dirtyFlags = 1;
    }
    this.requestRebind();
  }
}
