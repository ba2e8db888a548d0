/*
 * View binding for a layout whose root ConstraintLayout holds an image button and a ComposeView.
 * inflate creates the layout and passes its root to bind. bind looks up the two children by id and
 * builds the binding, or throws, naming the first id it did not find. getRoot returns the root
 * given to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class ComposeButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton button;
    @NonNull
    public final ComposeView composeView;
    public ComposeButtonBinding(@NonNull ConstraintLayout root, @NonNull ImageButton imageButton, @NonNull ComposeView composeView2) {
        this.rootView = root;
        this.button = imageButton;
        this.composeView = composeView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComposeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root, which bind needs; true
        // would return the parent instead. A given parent still supplies layout params.
        View root = inflater.inflate(R.layout.compose_button, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeButtonBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.button;
            // findChildViewById searches the views under root but never root itself.
            ImageButton imageButton = ViewBindings.findChildViewById(root, id);
            if (imageButton == null) {
                break missingId;
            }
            id = R.id.composeView;
            ComposeView composeView2 = ViewBindings.findChildViewById(root, id);
            if (composeView2 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ComposeButtonBinding((ConstraintLayout) root, imageButton, composeView2);
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
