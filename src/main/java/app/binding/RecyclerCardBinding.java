/*
 * Groups a ConstraintLayout root with a RecyclerView, a shaped avatar image and three text views,
 * all supplied by the caller. It has the same shape as MaterialCardRecyclerBinding, except for a
 * ConstraintLayout root and an added footer text. The constructor only stores references, and
 * getRoot returns the root as given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerCardBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final RecyclerView list;

@NonNull
public final AppCompatTextView titleText;

@NonNull
public final ShapeableImageView avatar;

@NonNull
public final AppCompatTextView subtitleText;

@NonNull
public final AppCompatTextView footerText;

/**
 * Several parameters share the AppCompatTextView type, so swapping their order still compiles but
 * binds the wrong views.
 */
public RecyclerCardBinding(@NonNull final ConstraintLayout root, @NonNull final RecyclerView list,
        @NonNull final AppCompatTextView titleText, @NonNull final ShapeableImageView avatar,
        @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView footerText) {
    this.root = root;
    this.list = list;
    this.titleText = titleText;
    this.avatar = avatar;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}
}
