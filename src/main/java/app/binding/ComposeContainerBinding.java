/*
 * Pairs a FrameLayout root with the ComposeView inside it; the caller supplies both views, and
 * getRoot returns the FrameLayout, not the ComposeView, so the frame is the view to attach.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FrameLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
    public ComposeContainerBinding(@NonNull FrameLayout rootLayout, @NonNull ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }
}
