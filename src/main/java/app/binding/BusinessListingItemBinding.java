/*
 * Holds the nine views of one business listing row as final fields, with the card as the root. It
 * has no inflate or bind of its own, so the views are only as correct as what the caller passes
 * in. getRoot returns the card, so a list can attach or recycle the row by its root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one business listing row; BusinessListingAdapter looks them up itself and hands them in.
 */
public final class BusinessListingItemBinding implements ViewBinding {

    /**
     * The card returned by getRoot; the other eight fields are expected to be views inside it.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView city;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView rating;

    @NonNull
    public final TextView reviewers;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final AppCompatButton viewListing;

    public BusinessListingItemBinding(
            @NonNull CardView rootView,
            @NonNull TextView category,
            @NonNull TextView city,
            @NonNull ImageView image,
            @NonNull TextView name,
            @NonNull TextView rating,
            @NonNull TextView reviewers,
            @NonNull RatingBar ratingBar,
            @NonNull AppCompatButton viewListing) {
        this.rootView = rootView;
        this.category = category;
        this.city = city;
        this.image = image;
        this.name = name;
        this.rating = rating;
        this.reviewers = reviewers;
        this.ratingBar = ratingBar;
        this.viewListing = viewListing;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
