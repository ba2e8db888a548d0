/*
 * Binds the group details screen: inflate builds the layout with no parent and then resolves each
 * required child by id. The lookups run in a fixed nested order, and missingId is moved to the
 * next id just before each one, so a failure reports the first view that is absent. Ten views are
 * required, but only seven of them, plus the root, become fields. Any absent view ends in a
 * NullPointerException naming the id's resource, so a layout change that drops or renames an id
 * fails on the first inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageFilterView backArrow;

    @NonNull
    public final TextView groupBio;

    @NonNull
    public final ShapeableImageView groupIcon;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final ImageView groupOptions;

    @NonNull
    public final TextView memberCount;

    @NonNull
    public final RecyclerView membersList;

    /**
     * Parameters match the fields one to one. This constructor does no checks; inflate only calls
     * it after every lookup has succeeded.
     */
    public GroupDetailsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageFilterView backArrow,
            @NonNull TextView groupBio,
            @NonNull ShapeableImageView groupIcon,
            @NonNull TextView groupName,
            @NonNull ImageView groupOptions,
            @NonNull TextView memberCount,
            @NonNull RecyclerView membersList
    ) {
        this.rootLayout = rootLayout;
        this.backArrow = backArrow;
        this.groupBio = groupBio;
        this.groupIcon = groupIcon;
        this.groupName = groupName;
        this.groupOptions = groupOptions;
        this.memberCount = memberCount;
        this.membersList = membersList;
    }

    @NonNull
    public static GroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root gets no layout params from a
        // parent; the caller adds getRoot to a container or uses it as the content view.
        View root = inflater.inflate(R.layout.activity_group_deatils, null, false);

        // Set before the first lookup, so the error reports backArrow if that view is absent.
        int missingId = R.id.backArrow;

        // Each lookup is nested inside the success branch of the previous one, so a null skips
        // every later step and falls through to the throw with missingId unchanged.
        ImageFilterView backArrow = ViewBindings.findChildViewById(root, R.id.backArrow);
        if (backArrow != null) {
            missingId = R.id.groupBio;

            TextView groupBio = ViewBindings.findChildViewById(root, R.id.groupBio);
            if (groupBio != null) {
                // groupDetailsTxt must exist for binding to succeed, even though the result is
                // used only in this null check.
                missingId = R.id.groupDetailsTxt;

                TextView unused = ViewBindings.findChildViewById(root, R.id.groupDetailsTxt);
                if (unused != null) {
                    missingId = R.id.groupIcon;

                    ShapeableImageView groupIcon = ViewBindings.findChildViewById(root, R.id.groupIcon);
                    if (groupIcon != null) {
                        missingId = R.id.groupName;

                        TextView groupName = ViewBindings.findChildViewById(root, R.id.groupName);
                        if (groupName != null) {
                            missingId = R.id.groupOptions;

                            ImageView groupOptions = ViewBindings.findChildViewById(root, R.id.groupOptions);
                            if (groupOptions != null) {
                                // mainLl is another view that is required but not kept.
                                missingId = R.id.mainLl;

                                LinearLayoutCompat mainLl = ViewBindings.findChildViewById(root, R.id.mainLl);
                                if (mainLl != null) {
                                    missingId = R.id.memberCount;

                                    TextView memberCount = ViewBindings.findChildViewById(root, R.id.memberCount);
                                    if (memberCount != null) {
                                        missingId = R.id.membersRv;

                                        // The layout id membersRv is exposed as the field
                                        // membersList.
                                        RecyclerView membersList = ViewBindings.findChildViewById(root, R.id.membersRv);
                                        if (membersList != null) {
                                            // membersTxt is the last required view, so a layout
                                            // that has everything except it still fails here.
                                            missingId = R.id.membersTxt;

                                            TextView membersTxt = ViewBindings.findChildViewById(root, R.id.membersTxt);
                                            if (membersTxt != null) {
                                                // Reached only when all ten lookups are non-null.
                                                // The unchecked cast needs the layout root to be a
                                                // ConstraintLayout.
                                                return new GroupDetailsBinding(
                                                        (ConstraintLayout) root,
                                                        backArrow,
                                                        groupBio,
                                                        groupIcon,
                                                        groupName,
                                                        groupOptions,
                                                        memberCount,
                                                        membersList
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // missingId holds the id whose lookup returned null. For example, if groupName is absent
        // it equals R.id.groupName and that resource name is reported.
        String resourceName = root.getResources().getResourceName(missingId);
        // Thrown as NullPointerException so that a missing view fails loudly on the first inflate
        // rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root that inflate produced.
        return rootLayout;
    }
}
