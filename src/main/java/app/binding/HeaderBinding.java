/*
 * Binds a toolbar header of six views (title, subtitle, three icons and the toolbar) to state
 * tracked in one long of dirty bits. The constructor maps the views, registers the binding on the
 * root and calls invalidateAll, which sets bit 0x40 and requests a rebind. executeBindings then
 * takes and clears the bits under the lock, and updates only the views whose mask overlaps them.
 * Every mask includes 0x40, so a full invalidation refreshes every view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HeaderBinding extends ToolbarScreenBinding  {
  public long dirtyFlags = -1L;
  
  public HeaderBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings fills a six-slot array from the layout, with the toolbar in slot 0; the
    // constructor below casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }
  private HeaderBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                        final Object[] fieldMapArguments) {
    super(bindingComponent, root,
            (TextView) fieldMapArguments[5], (MaterialToolbar) fieldMapArguments[0],
            (ImageView) fieldMapArguments[4], (ImageView) fieldMapArguments[1],
            (ImageView) fieldMapArguments[3], (TextView) fieldMapArguments[2]);
    // Clears the tags that mapBindings read to locate these views.
    this.leftIcon.setTag(null);
    this.centerIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.toolbar.setTag(null);
    // Stores the binding on the root under the dataBinding key so it can be looked up from the
    // view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  // Each dirty-flag mask guards the views it updates.
  @Override
  public final void executeBindings() {
    // Copying and zeroing the field under the lock means that bits another thread sets during this
    // pass stay in the field and trigger another pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelIsAllCaps1 = false;
    int viewModelIsVisibleViewGONEViewVISIBLE1 = 0;
    boolean viewModelIsVisibleViewVISIBLEViewGONE = false;
    int viewModelIsVisibleViewGONEViewVISIBLE = 0;
    boolean viewModelIsVisibleViewVISIBLEViewGONE1 = false;
    int viewModelIsVisibleViewGONEViewVISIBLE2 = 0;
    
    if ((dirtyFlags & 0x41L) != 0) {
      // safeUnbox turns a null Boolean into false, so the subtitle's all-caps value is false here.
      viewModelIsAllCaps1 = ViewDataBinding.safeUnbox((Boolean) null);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      viewModelIsVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox((Boolean) null);
      if ((dirtyFlags & 0x42L) != 0) {
        if(viewModelIsVisibleViewVISIBLEViewGONE) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      // Maps true to 0 (View.VISIBLE) and false to 8 (View.GONE); with the false from safeUnbox,
      // the right icon ends up GONE.
      viewModelIsVisibleViewGONEViewVISIBLE1 = (viewModelIsVisibleViewVISIBLEViewGONE) ? (0) : (8);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      viewModelIsVisibleViewVISIBLEViewGONE1 = ViewDataBinding.safeUnbox((Boolean) null);
      if ((dirtyFlags & 0x48L) != 0) {
        if(viewModelIsVisibleViewVISIBLEViewGONE1) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      viewModelIsVisibleViewGONEViewVISIBLE = (viewModelIsVisibleViewVISIBLEViewGONE1) ? (0) : (8);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      viewModelIsVisibleViewVISIBLEViewGONE1 = ViewDataBinding.safeUnbox((Boolean) null);
      if ((dirtyFlags & 0x60L) != 0) {
        if(viewModelIsVisibleViewVISIBLEViewGONE1) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
      viewModelIsVisibleViewGONEViewVISIBLE2 = (viewModelIsVisibleViewVISIBLEViewGONE1) ? (0) : (8);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      this.titleText.setOnClickListener(null);
      this.leftIcon.setOnClickListener(null);
      this.centerIcon.setOnClickListener(null);
      this.rightIcon.setOnClickListener(null);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      this.titleText.setVisibility(viewModelIsVisibleViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.leftIcon.setVisibility(viewModelIsVisibleViewGONEViewVISIBLE2);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.rightIcon.setVisibility(viewModelIsVisibleViewGONEViewVISIBLE1);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      // TextView.setAllCaps exists only from API level 14, so older builds skip it.
      if (ViewDataBinding.getBuildSdkInt() >= 14) {
        this.subtitleText.setAllCaps(viewModelIsAllCaps1);
      }
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // Passes null text to the subtitle through the binding adapter whenever bit 0x10 or 0x40 is
      // set.
      TextViewBindingAdapter.setText(this.subtitleText, null);
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }
  
  /**
   * Overwrites the bits with 0x40 rather than OR-ing into them, then asks for a rebind outside the
   * lock.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 64;
    }
    this.requestRebind();
  }
}
