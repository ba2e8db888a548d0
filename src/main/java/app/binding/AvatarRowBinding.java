/*
 * Holds the views of an avatar row, with a ConstraintLayout root, a ShapeableImageView for the
 * picture and a TextView for the name, as supplied by whoever builds it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView nameText;

    /**
     * No lookup happens here; the three views are stored as given and getRoot later returns
     * rootLayout.
     */
    public AvatarRowBinding(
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
