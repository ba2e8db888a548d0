/*
 * View binding for a layout whose root ConstraintLayout wraps one ComposeView. That view is looked
 * up by the attachmentView id and exposed as composeView. inflate creates the layout and hands its
 * root to bind. bind either returns the binding or throws NullPointerException naming the missing
 * id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class ComposeHostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ComposeView composeView;
    public ComposeHostBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeView2) {
        this.rootView = root;
        this.composeView = composeView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComposeHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root rather than the parent;
        // attaching is done by hand below, and needs a non-null parent.
        View root = inflater.inflate(R.layout.compose_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeHostBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.attachmentView;
            ComposeView composeView2 = ViewBindings.findChildViewById(root, id);
            if (composeView2 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if root is not a ConstraintLayout.
            return new ComposeHostBinding((ConstraintLayout) root, composeView2);
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
