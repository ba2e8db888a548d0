/*
 * Binds a layout holding an animation view and a message text view through the data binding
 * library, with no variables to fill. The public constructor maps the inflated tree into a
 * three-slot array and hands slots 1 and 2 to the superclass. It then clears the root tag,
 * registers itself on the view and calls invalidateAll. dirtyFlags is the only state:
 * invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.sploot.R;

public final class AnimatedMessageBindingImpl extends LottieBaseBinding {
    /**
     * Maps view ids to array slots for mapBindings: animation_view to 1 and message_view to 2,
     * with slot 0 left for the root.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;
    public AnimatedMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 3 covers root slot 0 plus the two mapped ids; null means the layout has no
        // included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndices));
    }
    private AnimatedMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (LottieAnimationView) objArr[1], (TextView) objArr[2]);
        // -1 marks every bit dirty, but only until invalidateAll, the last constructor step,
        // narrows it to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray;
        sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.animation_view, 1);
        viewIdIndices.put(R.id.message_view, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
