/*
 * View binding that pairs a root ConstraintLayout with one ImageView, both given to the
 * constructor; getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    public ImageItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView2) {
        this.rootView = root;
        this.imageView = imageView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
