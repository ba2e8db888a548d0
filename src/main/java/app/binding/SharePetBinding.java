/*
 * Holds the share pet screen's views as final fields: the ScrollView root and ten children, namely
 * the share button, the bio, breed and age texts, the image, the name, three trait texts, the
 * sharable card and the splooterSince text. It has no inflate or bind of its own; the constructor
 * keeps whatever views it receives, and getRoot returns the ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the share pet screen; SharePet looks them up itself and hands them in.
 */
public final class SharePetBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final AppCompatButton shareProfile;

    @NonNull
    public final TextView petBio;

    @NonNull
    public final TextView petBreedAge;

    @NonNull
    public final ShapeableImageView petImg;

    @NonNull
    public final TextView petName;

    @NonNull
    public final TextView petTrait1;

    @NonNull
    public final TextView petTrait2;

    @NonNull
    public final TextView petTrait3;

    @NonNull
    public final CardView sharableCard;

    @NonNull
    public final TextView splooterSince;

    /**
     * Nothing is checked here, so the NonNull marks hold only if the caller passes real views;
     * eight parameters are TextViews that can be swapped without a compile error, so the argument
     * order must match the field names.
     */
    public SharePetBinding(
            @NonNull ScrollView rootView,
            @NonNull AppCompatButton shareProfile,
            @NonNull TextView petBio,
            @NonNull TextView petBreedAge,
            @NonNull ShapeableImageView petImg,
            @NonNull TextView petName,
            @NonNull TextView petTrait1,
            @NonNull TextView petTrait2,
            @NonNull TextView petTrait3,
            @NonNull CardView sharableCard,
            @NonNull TextView splooterSince) {
        this.rootView = rootView;
        this.shareProfile = shareProfile;
        this.petBio = petBio;
        this.petBreedAge = petBreedAge;
        this.petImg = petImg;
        this.petName = petName;
        this.petTrait1 = petTrait1;
        this.petTrait2 = petTrait2;
        this.petTrait3 = petTrait3;
        this.sharableCard = sharableCard;
        this.splooterSince = splooterSince;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the ScrollView given to the constructor, so the share pet views scroll as one
        // tree.
        return rootView;
    }
}
