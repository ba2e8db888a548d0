/*
 * View binding for a profile screen: a root ConstraintLayout with images, texts, buttons, nested
 * layouts, three ComposeViews and a map view. All 21 child views arrive through the constructor
 * and are stored as final fields, and getRoot returns the root. The class itself neither inflates
 * nor looks up views, so whoever builds the binding supplies every view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayoutCompat actionsLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TextView bioText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final AppCompatButton editButton;
    @NonNull
    public final AppCompatButton followButton;
    @NonNull
    public final TextView followersText;
    @NonNull
    public final ComposeView headerCompose;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView joinedText;
    @NonNull
    public final TextView locationText;
    /**
     * A MapView shows nothing until its host forwards lifecycle calls such as onCreate and
     * onResume to it.
     */
    @NonNull
    public final MapView locationMap;
    @NonNull
    public final ConstraintLayout mediaLayout;
    @NonNull
    public final AppCompatButton messageButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ShapeableImageView profileImage;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final ComposeView postsCompose;
    @NonNull
    public final ComposeView statsCompose;
    @NonNull
    public final ShapeableImageView thumbImage;
    /**
     * Parameter order does not follow field order, and several types repeat, so position alone
     * decides each field. Of the three AppCompatButtons, the 8th argument becomes editButton, the
     * 11th followButton and the 19th messageButton. Of the three ComposeViews, the 2nd is
     * headerCompose, the 14th statsCompose and the 18th postsCompose. Swapping same-typed
     * arguments still compiles.
     */
    public ProfileScreenBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeView, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatButton button, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatButton appCompatButton, @NonNull ImageView imageView3, @NonNull TextView textView3, @NonNull ComposeView composeView3, @NonNull MapView mapView, @NonNull ShapeableImageView shapeableImageView, @NonNull TextView textView4, @NonNull ComposeView composeView4, @NonNull AppCompatButton button2, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull ShapeableImageView shapeableImageView2) {
        this.rootView = root;
        this.headerCompose = composeView;
        this.coverImage = imageView;
        this.infoLayout = constraintLayout;
        this.nameText = textView;
        this.avatarImage = imageView2;
        this.actionsLayout = linearLayoutCompat;
        this.editButton = button;
        this.bioText = textView2;
        this.mediaLayout = constraintLayout2;
        this.followButton = appCompatButton;
        this.bannerImage = imageView3;
        this.locationText = textView3;
        this.statsCompose = composeView3;
        this.locationMap = mapView;
        this.profileImage = shapeableImageView;
        this.followersText = textView4;
        this.postsCompose = composeView4;
        this.messageButton = button2;
        this.joinedText = textView5;
        this.ratingText = textView6;
        this.thumbImage = shapeableImageView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
