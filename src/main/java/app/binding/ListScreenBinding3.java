/*
 * Holds the views of a list screen: a ConstraintLayout root, a close button, a header layout, a
 * RecyclerView and a text view, all supplied by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView emptyText;

    /**
     * No lookup or null check is done here; the caller must pass views from one inflated tree.
     */
    public ListScreenBinding3(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton closeButton,
            @NonNull LinearLayout headerLayout,
            @NonNull RecyclerView itemsList,
            @NonNull TextView emptyText
    ) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root layout, the view to attach or set as content.
        return rootLayout;
    }
}
