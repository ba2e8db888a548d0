/*
 * Binds one chat list row. inflate builds the all_chat_child_view layout with no parent, checks
 * each child id in turn and throws NullPointerException naming the first absent one. When all five
 * lookups succeed, the root is cast to ConstraintLayout and stored with the icon, name,
 * last-message and timestamp views. getRoot returns that root for the caller to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChatChildItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView groupLastText;

    @NonNull
    public final AppCompatTextView groupName;

    @NonNull
    public final ShapeableImageView groupIcon;

    @NonNull
    public final AppCompatTextView timeStamp;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
    public ChatChildItemBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ShapeableImageView groupIcon,
                                @NonNull AppCompatTextView groupLastText,
                                @NonNull AppCompatTextView groupName,
                                @NonNull AppCompatTextView timeStamp) {
        this.rootLayout = rootLayout;
        this.groupIcon = groupIcon;
        this.groupLastText = groupLastText;
        this.groupName = groupName;
        this.timeStamp = timeStamp;
    }

    @NonNull
    public static ChatChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the width and height of the XML root are not turned into layout params
        // here; the ViewGroup the row is later added to supplies its own defaults.
        View root = inflater.inflate(R.layout.all_chat_child_view, /*root=*/ null, /*attachToRoot=*/ false);
        int id;
        id = R.id.divider;
        // The divider is checked even though no field keeps it, so removing it from the layout
        // makes inflate throw.
        View divider = ViewBindings.findChildViewById(root, id); // unbound in this layout
        if (divider == null) return throwMissing(root, id);

        id = R.id.groupIcon;
        ShapeableImageView groupIcon = ViewBindings.findChildViewById(root, id);
        if (groupIcon == null) return throwMissing(root, id);

        id = R.id.groupLastText;
        AppCompatTextView groupLastText = ViewBindings.findChildViewById(root, id);
        if (groupLastText == null) return throwMissing(root, id);

        id = R.id.groupName;
        AppCompatTextView groupName = ViewBindings.findChildViewById(root, id);
        if (groupName == null) return throwMissing(root, id);

        id = R.id.timeStamp;
        AppCompatTextView timeStamp = ViewBindings.findChildViewById(root, id);
        if (timeStamp == null) return throwMissing(root, id);

        // The arguments follow the constructor order (icon, last text, name, time), not the order
        // in which the views were looked up or declared; the last three share a type, so a swap
        // would still compile.
        return new ChatChildItemBinding((ConstraintLayout) root, groupIcon, groupLastText, groupName, timeStamp);
    }

    @NonNull
    private static ChatChildItemBinding throwMissing(@NonNull View root, int missingId) {
        String name = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
