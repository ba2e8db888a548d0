/*
 * Holds typed references to a details screen's views under a FrameLayout root, including a scroll
 * view, a coordinator layout, a GIF view, an icon and four text views. There is no static bind
 * method. Callers find each view themselves and pass it in, and the constructor stores every
 * argument in the field of the same name without checking it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.giphy.sdk.ui.views.GifView;

import androidx.viewbinding.ViewBinding;

public final class DetailsScreenBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout actionsRow;

    @NonNull
    public final GifView gifView;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView footerText;

    /**
     * Four parameters are TextViews: title, subtitle, primary label and footer. Since they share a
     * type, swapping two arguments still compiles but binds the wrong views.
     */
    public DetailsScreenBinding(@NonNull FrameLayout root,
                                 @NonNull NestedScrollView scrollView,
                                 @NonNull TextView titleText,
                                 @NonNull TextView subtitleText,
                                 @NonNull CoordinatorLayout coordinator,
                                 @NonNull LinearLayout actionsRow,
                                 @NonNull GifView gifView,
                                 @NonNull TextView primaryLabel,
                                 @NonNull ImageView iconView,
                                 @NonNull TextView footerText) {
        this.root = root;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coordinator = coordinator;
        this.actionsRow = actionsRow;
        this.gifView = gifView;
        this.primaryLabel = primaryLabel;
        this.iconView = iconView;
        this.footerText = footerText;
    }

    /**
     * Returns the root given to the constructor, which is the outermost view of this layout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
