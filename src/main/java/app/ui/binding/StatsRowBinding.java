/*
 * Holds a LinearLayout root and three of the four TextViews its constructor receives. There is no
 * bind method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StatsRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    // extraText is accepted but not kept in a field
    public StatsRowBinding(@NonNull LinearLayout root,
                           @NonNull TextView primaryText,
                           @NonNull TextView extraText,
                           @NonNull TextView secondaryText,
                           @NonNull TextView tertiaryText) {
        // The fourth argument, not the third, becomes secondaryText. With arguments (root, a, b,
        // c, d), primaryText is a, secondaryText is c and tertiaryText is d.
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
