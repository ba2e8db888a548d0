/*
 * Groups a MaterialCardView root with a RecyclerView, title and subtitle text views and a shaped
 * avatar image, all supplied by the caller. Nothing is inflated or looked up here: the constructor
 * stores the references, and getRoot hands back the card so it can be attached or shown.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

public final class MaterialCardRecyclerBinding implements ViewBinding {

@NonNull
public final MaterialCardView root;

@NonNull
public final RecyclerView list;

@NonNull
public final AppCompatTextView titleText;

@NonNull
public final ShapeableImageView avatar;

@NonNull
public final AppCompatTextView subtitleText;

public MaterialCardRecyclerBinding(@NonNull final MaterialCardView root, @NonNull final RecyclerView list,
        @NonNull final AppCompatTextView titleText, @NonNull final ShapeableImageView avatar,
        @NonNull final AppCompatTextView subtitleText) {
    this.root = root;
    this.list = list;
    this.titleText = titleText;
    this.avatar = avatar;
    this.subtitleText = subtitleText;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}
}
