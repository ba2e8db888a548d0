/*
 * View binding for a profile screen whose root is a NestedScrollView. It holds avatar and cover
 * images, name and bio text, a follow button, two recycler lists and a scroll view. It also keeps
 * two nested SameViewTextBinding instances for the left and right tabs, so callers reach those
 * views through the nested bindings. Everything is passed in by the caller and stored as given,
 * and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final AppCompatButton followButton;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final RecyclerView postList;
    /**
     * A separate field from root. The caller may pass the same NestedScrollView for both or a
     * different one.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final TextView bioView;
    @NonNull
    public final RecyclerView galleryList;
    /**
     * Holds a whole binding rather than a view, so the tab's own views are reached through it.
     */
    @NonNull
    public final SameViewTextBinding leftTabs;
    @NonNull
    public final SameViewTextBinding rightTabs;

    public ProfileBinding(@NonNull NestedScrollView root,
            @NonNull ImageView avatarImage,
            @NonNull AppCompatButton followButton,
            @NonNull TextView nameView,
            @NonNull RecyclerView postList,
            @NonNull NestedScrollView scrollView,
            @NonNull ShapeableImageView coverImage,
            @NonNull TextView bioView,
            @NonNull RecyclerView galleryList,
            @NonNull SameViewTextBinding leftTabs,
            @NonNull SameViewTextBinding rightTabs) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.followButton = followButton;
        this.nameView = nameView;
        this.postList = postList;
        this.scrollView = scrollView;
        this.coverImage = coverImage;
        this.bioView = bioView;
        this.galleryList = galleryList;
        this.leftTabs = leftTabs;
        this.rightTabs = rightTabs;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
