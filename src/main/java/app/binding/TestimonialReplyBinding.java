/*
 * Data binding for a reply layout that wraps an included testimonialitem layout. mapBindings fills
 * five slots: 0 and 1 are ConstraintLayouts, 2 is the included binding, and 3 and 4 are the
 * replied-to and post text views. Each flag operation acts on this binding first and is then
 * carried to the inherited contentView, so pending work and invalidation cover both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class TestimonialReplyBinding extends TwoTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includedLayouts = new String[]{"testimonialitem"};
        // The view in slot 1 holds the include, whose binding lands in slot 2 built from layout
        // testimonialitem.
        sIncludes.setIncludes(1, includedLayouts, new int[]{2}, new int[]{R.layout.testimonialitem});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_replied_to, 3);
        sViewsWithIds.put(R.id.postContent, 4);
    }

    public long mDirtyFlags;

    public TestimonialReplyBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    // Maps the views once and hands the mapped array to the superclass.
    private TestimonialReplyBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Order here is slot 4, 3, 2, not slot order.
        super(bindingComponent, view, (TextView) bindings[4], (TextView) bindings[3], (GifPostBinding) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding included = this.contentView;
        if (included != null) {
            // Records this binding as the container of the included one.
            setContainedBinding(included);
        }

        view.setTag(R.id.dataBinding, this);
        // Overwrites the -1 set above with 2 and also invalidates the included binding.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // Own flags are cleared first; then the included binding runs its pending bindings.
        executeBindingsOn(this.contentView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if either binding has work. For example, own flags 0 with a dirty child still
        // returns true.
        return this.contentView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.contentView.invalidateAll();
        this.requestRebind();
    }
}
