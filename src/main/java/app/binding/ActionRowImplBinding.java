/*
 * Concrete binding for the action row. It resolves the row's views from the inflated root, then
 * drives them from the three inputs through a dirty-bit scheme. The clear methods and
 * invalidateAll set bits under the object lock and request a rebind. executeBindings later takes
 * and resets those bits and touches only the views whose masks match. Because a null Boolean
 * unboxes to false, a cleared flag hides its view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class ActionRowImplBinding extends ActionRowBinding  {
  // Dirty bits: 0x2 showPrimary, 0x4 showSecondary, 0x10 subtitle, 0x20 all.
  public long dirtyFlags = -1L;

  public ActionRowImplBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots with no include layouts and no id map, so every view is found through its layout
    // binding tag. Slot 0 is the root layout, 1 secondaryText, 2 primaryText and 3 icon.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ActionRowImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[1]);
    // Clearing the tags that mapBindings used to find these views leaves them free for other uses.
    this.rootLayout.setTag(null);
    this.icon.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    // Storing the binding under R.id.dataBinding lets data-binding lookups on the root find this
    // instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void clearShowPrimary() {
    showPrimary = null;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to take the flags, so it
      // cannot be lost between the read and the reset.
      dirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void clearShowSecondary() {
    showSecondary = null;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void clearSubtitle() {
    subtitle = null;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every mask in executeBindings (0x21, 0x22, 0x24, 0x28, 0x30), so a full
      // invalidation makes every view step run.
      dirtyFlags = 0x20L;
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
    // The flags are copied and zeroed in one locked step; a clear call that arrives during the
    // pass sets fresh bits for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Inputs are read once into locals, so one pass works from a single snapshot even if a field
    // changes midway.
    java.lang.Boolean showPrimary = this.showPrimary;
    java.lang.Boolean showSecondary = this.showSecondary;
    java.lang.String subtitle = this.subtitle;
    int showPrimaryVisibility = 0;
    int showSecondaryVisibility = 0;

      if ((dirtyFlags & 0x22L) != 0) {
        // safeUnbox turns null into false, so after clearShowPrimary (bit 0x2, matched by mask
        // 0x22) the icon becomes View.GONE.
        boolean showPrimaryBoolean = ViewDataBinding.safeUnbox(showPrimary);
        if((dirtyFlags & 0x22L) != 0) {
          if(showPrimaryBoolean) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }
            // read showPrimary ? View.VISIBLE : View.GONE
        showPrimaryVisibility = ((showPrimaryBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x24L) != 0) {
        // The same rule applies to showSecondary: null or false gives GONE, true gives VISIBLE,
        // and only bit 0x4 or 0x20 triggers it.
        boolean showSecondaryBoolean = ViewDataBinding.safeUnbox(showSecondary);
        if((dirtyFlags & 0x24L) != 0) {
              if(showSecondaryBoolean) {
                  dirtyFlags |= 0x80L;
              }
              else {
                  dirtyFlags |= 0x40L;
              }
        }
            // read showSecondary ? View.VISIBLE : View.GONE
        showSecondaryVisibility = ((showSecondaryBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    // Of the bits this class sets, only 0x20 from invalidateAll matches 0x21, so click listeners
    // are removed only on a full rebind.
    if ((dirtyFlags & 0x21L) != 0) {
      this.icon.setOnClickListener(null);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // The icon's visibility follows showPrimary.
      this.icon.setVisibility(showPrimaryVisibility);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.primaryText.setOnClickListener(null);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // primaryText's visibility follows showSecondary, computed in the 0x24 branch above.
      this.primaryText.setVisibility(showSecondaryVisibility);
    }
    if ((dirtyFlags & 0x30L) != 0) {
    // The subtitle goes to secondaryText after clearSubtitle (0x10) or a full rebind (0x20); after
    // a clear it passes null.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, subtitle);
    }
  }
}
