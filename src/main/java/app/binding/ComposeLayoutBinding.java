/*
 * Holds a ConstraintLayout root and five child views, a button, a ComposeView and three TextViews,
 * that a caller has already found, and exposes them as final fields. The class neither inflates
 * nor looks up views: getRoot just returns the root that the constructor received.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeLayoutBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final AppCompatButton actionButton;

@NonNull
public final ComposeView composeContent;

@NonNull
public final TextView firstText;

@NonNull
public final TextView secondText;

@NonNull
public final TextView thirdText;

public ComposeLayoutBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatButton actionButton,
        @NonNull final ComposeView composeContent, @NonNull final TextView firstText,
        @NonNull final TextView secondText, @NonNull final TextView thirdText) {
    this.root = root;
    this.actionButton = actionButton;
    this.composeContent = composeContent;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
}

/**
 * This is the view a caller attaches to a parent or sets as content.
 */
@Override
@NonNull
public final View getRoot() {
    return root;
}
}
