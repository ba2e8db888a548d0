/*
 * Inflates the mixfeed_recycler_view layout and binds its CardView root, a title text and a
 * RecyclerView. inflate looks up the two children in turn, tracking which id it is on, and throws
 * naming that id if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.sploot.R;

import androidx.viewbinding.ViewBinding;

public final class MixfeedRecyclerBinding implements ViewBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatTextView experienceTitle;

    @NonNull
    public final RecyclerView recyclerView;

    public MixfeedRecyclerBinding(
            @NonNull CardView rootCard,
            @NonNull AppCompatTextView experienceTitle,
            @NonNull RecyclerView recyclerView) {
        this.rootCard = rootCard;
        this.experienceTitle = experienceTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }

    @NonNull
    public static MixfeedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup parent) {
        // parent only supplies layout params; the view is not attached, so the caller must add
        // getRoot() itself.
        View view = inflater.inflate(R.layout.mixfeed_recycler_view, parent, false);
        // id is set before each lookup. If experience_title is found but recycler is not, id ends
        // as R.id.recycler and the message names recycler.
        int id = R.id.experience_title;
        AppCompatTextView experienceTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.experience_title);
        if (experienceTitle != null) {
            id = R.id.recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
            if (recyclerView != null) {
                // The inflated root is cast, so the layout must start with a CardView or this
                // throws ClassCastException.
                return new MixfeedRecyclerBinding((CardView) view, experienceTitle,
                        recyclerView);
            }
        }

        String missingId2 = view.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name that getResourceName
        // returns for the missing id.
        throw new NullPointerException("Missing required view with ID: " .concat(missingId2));
    }

}
