/*
 * Holds a row's root ConstraintLayout and its single TextView, and returns the layout from
 * getRoot. It looks up no views itself and only stores what its constructor receives.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextRowBinding implements ViewBinding {

    @NonNull
    public final TextView textView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public SimpleTextRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }

}
