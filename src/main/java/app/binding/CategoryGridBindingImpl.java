/*
 * Implements the category screen binding by mapping the layout's views into an array by index and
 * then passing the chosen slots to the base class. The dirtyFlags field records whether a rebind
 * is pending, and it is guarded by synchronizing on the binding. invalidateAll marks it dirty and
 * requests a rebind; executeBindings clears it without touching any view, because the screen has
 * no variables to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class CategoryGridBindingImpl extends CategoryGridBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 2 (tv) is filled but
     * not passed to the base class, and slot 0 holds the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btn_back, 1);
        viewIdMap.put(R.id.tv, 2);
        viewIdMap.put(R.id.health_category, 3);
        viewIdMap.put(R.id.behaviour_category, 4);
        viewIdMap.put(R.id.grooming_category, 5);
        viewIdMap.put(R.id.nutrition_category, 6);
    }

    /**
     * Starts at -1 so a binding counts as pending before invalidateAll runs. After that it is 1
     * while dirty and 0 once executeBindings has run.
     */
    public long dirtyFlags = -1L;

    public CategoryGridBindingImpl(DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // The 7 is the array size: slot 0 for the root plus the six slots numbered in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private CategoryGridBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] views) {
        // Slots are taken by the numbers in viewIdMap, not by parameter order. For example,
        // behaviourTile comes first but reads slot 4, which is behaviour_category.
        super(bindingComponent,
                root,

                (com.torvavik.views.CategoryTileView) views[4],
                (ImageButton) views[1],
                (com.torvavik.views.CategoryTileView) views[5],
                (com.torvavik.views.CategoryTileView) views[3],
                (com.torvavik.views.CategoryTileView) views[6]
        );

        ((ScrollView) views[0]).setTag(null);

        // Stores the binding on the root under R.id.dataBinding, so the data-binding runtime can
        // find this binding again from the view.
        root.setTag(R.id.dataBinding, this);
        // Called last, once every field and tag is set, so the rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit under the same lock that hasPendingBindings and
            // executeBindings use.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true for both the starting -1 and the value 1 set by invalidateAll, and
            // false only after executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the work there is, because no variables or expressions are
            // bound to views.
            dirtyFlags = 0;
        }
    }
}
