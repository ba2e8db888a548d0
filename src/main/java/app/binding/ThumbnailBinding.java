/*
 * Binds a layout of three images under a ConstraintLayout to two variables, a click listener and a
 * String, using a dirty-flag scheme. Each setter stores its value, sets its flag bit and requests
 * a rebind. executeBindings later snapshots and clears the flags under the object lock and
 * reapplies only what changed. The views come from mapBindings and are handed to the
 * ImageActionsBinding superclass, which declares the fields used here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.google.android.material.card.MaterialCardView;

import adapters.ImageAdapters;

public final class ThumbnailBinding extends ImageActionsBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the view with id thumbnail slot 4 of the array that mapBindings fills. The other
        // slots come from views the layout tags for binding.
        sViewsWithIds.put(R.id.thumbnail, 4);
    }

    public ThumbnailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for five slots, matching indexes 0 to 4 read in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private ThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[1],
                (ImageView) bindings[2], (ConstraintLayout) bindings[0]);
        MaterialCardView thumbnail = (MaterialCardView) bindings[4];
        // Clears the binding tags on the mapped views once they have been located.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings applies both variables. The
        // mDirtyFlags initializer runs before this body, so its all-ones value is overwritten here
        // with 0x4.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setText(java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;
        // 0x5 covers the listener bit and the invalidate-all bit, and 0x6 below covers text and
        // invalidate-all. After setText alone the flags are 0x2, so only imageOne is updated and
        // the listeners stay as they were.
        long clickListenerDirty = 0x5L & dirtyFlags;
        if ((dirtyFlags & 0x6L) != 0) {
            ImageAdapters.setImage(this.imageOne, text);
        }
        if (clickListenerDirty != 0) {
            this.imageTwo.setOnClickListener(clickListener);
            this.imageThree.setOnClickListener(clickListener);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): text
    flag mapping end*/
}
