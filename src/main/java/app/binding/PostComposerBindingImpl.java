/*
 * Concrete data binding for the post composer. The constructor maps six slots and passes
 * btn_media, btn_poll, contentToPost and user_img to the superclass. It casts the icons row into a
 * local that is not kept, then tags the root and starts a rebind. dirtyFlags is the only state: 1
 * after invalidateAll, 0 after executeBindings, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PostComposerBindingImpl extends PostComposerBinding2 {
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public PostComposerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdIndices));
    }
    private PostComposerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // objArr[4] (btn_media) goes first and objArr[5] (btn_poll) second, matching the
        // superclass's first and second ImageView parameters.
        super(bindingComponent, view, (ImageView) objArr[4], (ImageView) objArr[5], (TextView) objArr[2], (ShapeableImageView) objArr[1]);
        this.dirtyFlags = -1L;
        LinearLayout iconsLayout = (LinearLayout) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Five ids fill slots 1 to 5, which with root slot 0 gives the count of 6 passed to
        // mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.user_img, 1);
        viewIdIndices.put(R.id.contentToPost, 2);
        viewIdIndices.put(R.id.icons_ll, 3);
        viewIdIndices.put(R.id.btn_media, 4);
        viewIdIndices.put(R.id.btn_poll, 5);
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
