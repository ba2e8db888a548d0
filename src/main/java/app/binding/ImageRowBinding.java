/*
 * View binding that pairs a ConstraintLayout root with a single TextView held in the imageView
 * field. Both come from the caller, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView imageView;

    public ImageRowBinding(@NonNull ConstraintLayout root, @NonNull TextView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
