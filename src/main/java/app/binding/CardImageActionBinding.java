/*
 * Binds a card holding an image inside a root ConstraintLayout. Depending on which flags are
 * dirty, a binding pass resets the image and the click listeners of the layout and the card to
 * null. invalidateAll marks bit 2 dirty and schedules a rebind. executeBindings takes and clears
 * the flags under the lock before choosing which of the two resets to run.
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

public final class CardImageActionBinding extends CardImageBinding {

    @NonNull public final ConstraintLayout mainLayout;
    public long pendingFlags;

    public CardImageActionBinding(DataBindingComponent bindComponent, @NonNull View root) {
        this(bindComponent, root, ViewDataBinding.mapBindings(bindComponent, root, 3, null, null));
    }

    private CardImageActionBinding(DataBindingComponent bindComponent, View root, Object[] views) {
        super(bindComponent, root, (ImageView)views[2], (MaterialCardView)views[1]);
        pendingFlags = -1L;
        this.imageView.setTag(null);
        // Slot 0 is the root layout, slot 1 the card and slot 2 the image, matching the three
        // entries mapBindings returned.
        this.mainLayout = (ConstraintLayout)views[0];
        this.mainLayout.setTag(null);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        requestRebind();
    }

	@Override
	public final void executeBindings() {
	    final long dirtyFlags;
	    synchronized (this) {
	        dirtyFlags = pendingFlags;
			pendingFlags = 0L;
	    }
	    // Bits 0 and 2 drive the listeners, and bits 1 and 2 drive the image. After invalidateAll
	    // the flags are 4, and both 4 & 5 and 4 & 6 equal 4, so both resets run. Flags of 1 would
	    // reset only the listeners.
	    final boolean condition = ((dirtyFlags & 5L) != 0L);
	    if (((dirtyFlags & 6L) != 0L)) {
		    ImageAdapters.setImage(this.imageView, null);
	    }
	    if (condition) {
			this.mainLayout.setOnClickListener(null);
			this.cardView.setOnClickListener(null);
	    }
	}

	@Override
	public final boolean hasPendingBindings() {
	    synchronized (this) { if(pendingFlags != 0) { return true; } }
		return false;
	}
}
