package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingRoot;

/**
 * Holds a ComposeView under a ConstraintLayout root; getRoot returns the root, not the
 * ComposeView.
 */
public final class ComposeHostBinding implements BindingRoot {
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
}
