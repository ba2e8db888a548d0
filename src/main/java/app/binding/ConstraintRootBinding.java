/*
 * Wraps a single ConstraintLayout with no child references, and getRoot simply returns the view
 * passed to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

public ConstraintRootBinding(@NonNull final ConstraintLayout root) {
    this.root = root;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}
}
