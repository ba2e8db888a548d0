/*
 * Holds a ConstraintLayout root, an ImageFilterView and a RecyclerView. With no inflate or bind
 * here, instances come only from the public constructor, and its caller supplies all three views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FilterRecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageFilterView filterImage;

    @NonNull
    public final RecyclerView recyclerView;

    public FilterRecyclerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageFilterView filterImage,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.filterImage = filterImage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the first constructor argument, which is the view to add to a parent.
        return rootLayout;
    }

}
