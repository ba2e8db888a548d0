/*
 * Inflates the journeyitem layout, binds ten required children of its CardView root and keeps
 * them, with the root, as final fields. inflate builds the tree detached and adds it to the parent
 * itself when asked. bind then looks each id up in a fixed order and throws NullPointerException
 * naming the first id it cannot find. The constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.app.sploot.R;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one walk in the walk history: the map snapshot, date, distance, duration, mode, sync note and rating.
 */
public final class JourneyitemBinding implements ViewBinding {

    /**
     * The row root returned by getRoot; bind casts the inflated root to CardView, so the layout's
     * top view must be one.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final LinearLayout journeyItemLayout;

    @NonNull
    public final ImageView mapImg;

    @NonNull
    public final TextView dateOfWalk;

    @NonNull
    public final TextView walkDistance;

    @NonNull
    public final TextView walkDurationTv;

    @NonNull
    public final TextView typeOfWalk;

    @NonNull
    public final TextView syncPendingTxt;

    /**
     * Typed as plain View, so a view of any class with this id satisfies bind.
     */
    @NonNull
    public final View ratingDivider;

    @NonNull
    public final LinearLayout llRating;

    @NonNull
    public final TextView txtRating;

    /**
     * Stores each view without a null check; the checks live only in bind.
     */
    public JourneyitemBinding(
            @NonNull CardView rootView,
            @NonNull LinearLayout journeyItemLayout,
            @NonNull ImageView mapImg,
            @NonNull TextView dateOfWalk,
            @NonNull TextView walkDistance,
            @NonNull TextView walkDurationTv,
            @NonNull TextView typeOfWalk,
            @NonNull TextView syncPendingTxt,
            @NonNull View ratingDivider,
            @NonNull LinearLayout llRating,
            @NonNull TextView txtRating) {
        this.rootView = rootView;
        this.journeyItemLayout = journeyItemLayout;
        this.mapImg = mapImg;
        this.dateOfWalk = dateOfWalk;
        this.walkDistance = walkDistance;
        this.walkDurationTv = walkDurationTv;
        this.typeOfWalk = typeOfWalk;
        this.syncPendingTxt = syncPendingTxt;
        this.ratingDivider = ratingDivider;
        this.llRating = llRating;
        this.txtRating = txtRating;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists; passing true requires a non-null parent, since addView
     * is called on it.
     */
    @NonNull
    public static JourneyitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // false is passed even when attaching is requested. The parent then only supplies layout
        // params, and bind gets the inflated CardView instead of the parent that inflate returns
        // for true.
        View root = inflater.inflate(R.layout.journeyitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a root inflated elsewhere too, provided it is a CardView with all ten children; a
     * view found under an id but of another class throws ClassCastException at its assignment
     * rather than taking the null branch.
     */
    @NonNull
    public static JourneyitemBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        // Each failed lookup breaks to the throw below with id still set; only a run with no
        // misses reaches the return inside the block.
        missingId:
        {
            id = R.id.journeyItemLayout;
            LinearLayout journeyItemLayout = ViewBindings.findChildViewById(root, id);
            if (journeyItemLayout == null) {
                break missingId;
            }
            id = R.id.mapImg;
            ImageView mapImg = ViewBindings.findChildViewById(root, id);
            if (mapImg == null) {
                break missingId;
            }
            id = R.id.dateOfWalk;
            TextView dateOfWalk = ViewBindings.findChildViewById(root, id);
            if (dateOfWalk == null) {
                break missingId;
            }
            id = R.id.walkDistance;
            TextView walkDistance = ViewBindings.findChildViewById(root, id);
            if (walkDistance == null) {
                break missingId;
            }
            id = R.id.walkDurationTv;
            TextView walkDurationTv = ViewBindings.findChildViewById(root, id);
            if (walkDurationTv == null) {
                break missingId;
            }
            id = R.id.typeOfWalk;
            TextView typeOfWalk = ViewBindings.findChildViewById(root, id);
            if (typeOfWalk == null) {
                break missingId;
            }
            id = R.id.syncPendingTxt;
            TextView syncPendingTxt = ViewBindings.findChildViewById(root, id);
            if (syncPendingTxt == null) {
                break missingId;
            }
            id = R.id.ratingDivider;
            View ratingDivider = ViewBindings.findChildViewById(root, id);
            if (ratingDivider == null) {
                break missingId;
            }
            id = R.id.llRating;
            LinearLayout llRating = ViewBindings.findChildViewById(root, id);
            if (llRating == null) {
                break missingId;
            }
            id = R.id.txtRating;
            TextView txtRating = ViewBindings.findChildViewById(root, id);
            if (txtRating == null) {
                break missingId;
            }
            // The CardView cast runs after all ten lookups succeed, so a root of another type
            // fails only at this point.
            return new JourneyitemBinding((CardView) root, journeyItemLayout, mapImg, dateOfWalk, walkDistance, walkDurationTv, typeOfWalk, syncPendingTxt, ratingDivider, llRating, txtRating);
        }
        // getResourceName turns the int into package:type/entry, so a missing txtRating is
        // reported as com.app.sploot:id/txtRating.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
