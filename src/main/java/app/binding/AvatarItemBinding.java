/*
 * Holds the views of an avatar item: a ConstraintLayout root, a ShapeableImageView for the picture
 * and a TextView for the name, all passed in by the caller and never changed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView nameText;

    /**
     * The caller must pass views from the same inflated tree; the constructor assigns the fields
     * and checks nothing.
     */
    public AvatarItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView avatarImage,
            @NonNull TextView nameText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
