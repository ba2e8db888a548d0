/*
 * Holds the share-walk screen's views without inflating or searching for them: the caller finds
 * every view and passes it to the constructor, and getRoot hands back the ScrollView. Most facts
 * of the walk appear twice, once as a Map view and once as a PetView view, one copy in each of the
 * containers mapViewCl and petViewCl.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the activity_share_self_walk layout, which ShareSelfWalkActivity looks up itself: the
 * walk shown over its map and over the pet's photo, the switch between the two, and the actions.
 */
public final class ActivityShareSelfWalkBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final AppCompatButton btnChangeImage;
    @NonNull public final TextView cancelBtn;
    @NonNull public final TextView dateOfWalkMap;
    @NonNull public final TextView dateOfWalkPetView;
    /**
     * mapImgMap and mapImgPetView both hold the walk's map image, one per version; petImgPetView,
     * the pet's photo, has no Map counterpart.
     */
    @NonNull public final ImageView mapImgMap;
    @NonNull public final ImageView mapImgPetView;
    /**
     * mapViewBtn is an ImageButton while petViewBtn is an AppCompatButton, so the two controls are
     * styled and set up through different view types.
     */
    @NonNull public final ImageButton mapViewBtn;
    @NonNull public final ConstraintLayout mapViewCl;
    @NonNull public final ImageView petImgPetView;
    @NonNull public final TextView petNameMap;
    @NonNull public final TextView petNamePetView;
    @NonNull public final AppCompatButton petViewBtn;
    @NonNull public final ConstraintLayout petViewCl;
    @NonNull public final AppCompatButton shareBtn;
    /**
     * Distance, duration, date and pet name all come in Map and PetView pairs, so a value must be
     * written to both views for the two versions to agree.
     */
    @NonNull public final TextView walkDistanceMap;
    @NonNull public final TextView walkDistancePetView;
    @NonNull public final TextView walkDurationMap;
    @NonNull public final TextView walkDurationPetView;

    public ActivityShareSelfWalkBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnChangeImage,
            @NonNull TextView cancelBtn, @NonNull TextView dateOfWalkMap, @NonNull TextView dateOfWalkPetView,
            @NonNull ImageView mapImgMap, @NonNull ImageView mapImgPetView, @NonNull ImageButton mapViewBtn,
            @NonNull ConstraintLayout mapViewCl, @NonNull ImageView petImgPetView, @NonNull TextView petNameMap,
            @NonNull TextView petNamePetView, @NonNull AppCompatButton petViewBtn, @NonNull ConstraintLayout petViewCl,
            @NonNull AppCompatButton shareBtn, @NonNull TextView walkDistanceMap, @NonNull TextView walkDistancePetView,
            @NonNull TextView walkDurationMap, @NonNull TextView walkDurationPetView) {
        this.rootView = rootView;
        this.btnChangeImage = btnChangeImage;
        this.cancelBtn = cancelBtn;
        this.dateOfWalkMap = dateOfWalkMap;
        this.dateOfWalkPetView = dateOfWalkPetView;
        this.mapImgMap = mapImgMap;
        this.mapImgPetView = mapImgPetView;
        this.mapViewBtn = mapViewBtn;
        this.mapViewCl = mapViewCl;
        this.petImgPetView = petImgPetView;
        this.petNameMap = petNameMap;
        this.petNamePetView = petNamePetView;
        this.petViewBtn = petViewBtn;
        this.petViewCl = petViewCl;
        this.shareBtn = shareBtn;
        this.walkDistanceMap = walkDistanceMap;
        this.walkDistancePetView = walkDistancePetView;
        this.walkDurationMap = walkDurationMap;
        this.walkDurationPetView = walkDurationPetView;
    }

    /**
     * Returning ScrollView narrows ViewBinding's View return type, which Java's covariant returns
     * allow, so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
