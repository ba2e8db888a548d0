/*
 * Abstract holder for a card made of a BackgroundLayout with a title and a subtitle TextView. A
 * subclass supplies the views, and the component and root view go to the superclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torvavik.custom.BackgroundLayout;

public abstract class BackgroundCardBinding extends NoVariablesBinding {

    @NonNull public final BackgroundLayout backgroundLayout;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;

    /**
     * Title and subtitle are both TextViews, so their argument order must match the layout.
     */
    public BackgroundCardBinding(Object component, View view, BackgroundLayout backgroundLayout, TextView titleView, TextView subtitleView) {
        super(component, view, 0);
        this.backgroundLayout = backgroundLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
