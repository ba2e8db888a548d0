/*
 * View binding for a screen with an avatar image, an item list and an action button under a
 * ConstraintLayout root. inflate loads list_screen and delegates to bind. bind looks up each
 * required view by id and builds the binding only when all three are present. Otherwise it throws
 * a NullPointerException that carries the resource name of the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatButton actionButton;

    public ListScreenBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView avatarImage,
            @NonNull RecyclerView itemList,
            @NonNull AppCompatButton actionButton) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.itemList = itemList;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The view is always inflated unattached and then attached by hand below. When
        // attachToParent is true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * root must be a ConstraintLayout, or the cast in the return throws ClassCastException even
     * when all three views are found.
     */
    @NonNull
    public static ListScreenBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        // Every break skips the return, so only a run where all three lookups succeed reaches the
        // constructor. Example: if avatarImage exists but itemList does not, id holds
        // R.id.itemList when break runs, and that is the name in the message.
        missingId:
        {
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(root, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(root, id);
            if (itemList == null) {
                break missingId;
            }
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }
            return new ListScreenBinding((ConstraintLayout) root, avatarImage, itemList, actionButton);
        }
        // getResourceName resolves the id to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
