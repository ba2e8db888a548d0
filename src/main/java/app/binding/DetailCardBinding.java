/*
 * View binding that holds a card's views: title and subtitle, an info row, price and status text,
 * and an action button, all under a ConstraintLayout root. It only stores the references it is
 * given and never searches the hierarchy, so the caller must pass views already found in the
 * inflated layout. getRoot returns the root to meet the ViewBinding contract.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final AppCompatButton actionButton;

    public DetailCardBinding(@NonNull ConstraintLayout root,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView priceView,
            @NonNull TextView statusView,
            @NonNull AppCompatButton actionButton) {
        // Each field is final and assigned once here. The @NonNull marks state the contract, and
        // nothing in this constructor checks them.
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoLayout = infoLayout;
        this.priceView = priceView;
        this.statusView = statusView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
