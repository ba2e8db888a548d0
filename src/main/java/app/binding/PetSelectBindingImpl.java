/*
 * Concrete data binding for the pet selection item, with no variables. Its constructor maps the
 * inflated tree into five slots and passes slots 1, 3, 4 and 2 to the superclass as layout, image,
 * name and button. It then clears the root tag, registers itself on the view and calls
 * invalidateAll. dirtyFlags then drives the rebind cycle: invalidateAll sets it to 1,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.varunest.sparkbutton.SparkButton;

public final class PetSelectBindingImpl extends PetSelectBinding {
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public PetSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndices));
    }
    private PetSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (LinearLayout) objArr[1], (ShapeableImageView) objArr[3], (TextView) objArr[4], (SparkButton) objArr[2]);
        // -1 marks everything dirty only until invalidateAll, the last constructor step, sets it
        // to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // mainLl is slot 1, selectPetBtn 2, petImg 3 and petName 4; slot 0 is the root
        // ConstraintLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.mainLl, 1);
        viewIdIndices.put(R.id.selectPetBtn, 2);
        viewIdIndices.put(R.id.petImg, 3);
        viewIdIndices.put(R.id.petName, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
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
