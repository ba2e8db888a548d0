/*
 * Abstract binding base that holds a title, a subtitle, a container layout and a click listener.
 * Subclasses decide how setClickHandler stores and attaches the listener. In ButtonRowBinding the
 * listener goes onto the title and subtitle views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends NoVariablesBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Public and mutable. It takes effect only through a pass triggered by setClickHandler or
     * invalidateAll.
     */
    public View.OnClickListener clickHandler;

    public ClickableBinding(Object component, View root, TextView titleView, TextView subtitleView, ConstraintLayout container) {
        super(component, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
    }

    public abstract void setClickHandler(View.OnClickListener m);
}
