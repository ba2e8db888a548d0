/*
 * Holds a layout made of a FrameLayout root and a ComposeView, giving a typed handle to the view
 * that hosts Compose content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ComposeView composeHost;

    /**
     * Both views are stored as given; getRoot returns the frame, not the ComposeView.
     */
    public ComposeFrameBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull ComposeView composeHost
    ) {
        this.rootFrame = rootFrame;
        this.composeHost = composeHost;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
