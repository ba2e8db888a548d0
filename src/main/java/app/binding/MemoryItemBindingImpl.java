/*
 * Implements the memory item binding: mapBindings fills a five-slot array from the ids in
 * viewIdMap, and the constructor passes the right slots to the base class. dirtyFlags tracks
 * whether a rebind is pending, under a lock on the binding. With no variables, executeBindings
 * only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class MemoryItemBindingImpl extends MemoryItemBinding {

    /**
     * Slots 1 to 4 come from these ids and slot 0 is the root. The content id is taken from
     * another package's R class rather than the app's own.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.memoryImg, 1);
        viewIdMap.put(R.id.dateMemory, 2);
        viewIdMap.put(R.id.monthYear, 3);
        viewIdMap.put(com.appsflyer.R.id.content, 4);
    }

    /**
     * Starts at -1 so a rebind counts as pending before invalidateAll has run.
     */
    public long dirtyFlags = -1L;

    public MemoryItemBindingImpl(DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Size 5 covers the root in slot 0 plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private MemoryItemBindingImpl(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] views) {
        // The order follows the base constructor, so contentText reads slot 4 (content), dateText
        // slot 2, memoryImage slot 1 and monthYearText slot 3.
        super(bindingComponent,
                root,

                (TextView) views[4],
                (TextView) views[2],
                (ImageView) views[1],
                (TextView) views[3]
        );

        ((ConstraintLayout) views[0]).setTag(null);

        // Lets the data-binding runtime look this binding up from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with hasPendingBindings and executeBindings, then a rebind
            // is requested outside the lock.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since nothing is bound to the views.
            dirtyFlags = 0;
        }
    }
}
