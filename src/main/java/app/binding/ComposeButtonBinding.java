package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingRoot;

/**
 * Holder for an ImageButton and a ComposeView under a ConstraintLayout root; getRoot returns the
 * root.
 */
public final class ComposeButtonBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton button;
    @NonNull
    public final ComposeView composeView;
    /**
     * Arguments map by position, root first.
     */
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
}
