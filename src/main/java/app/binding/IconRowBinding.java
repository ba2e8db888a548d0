/*
 * View binding that holds an icon ImageView and its ConstraintLayout root. Both are passed in by
 * the caller, and getRoot returns the root as the row's view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconView;

    public IconRowBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView) {
        this.root = root;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
