/*
 * Abstract binding for a screen with an image, an icon, a title, a subtitle and a RecyclerView.
 * Its static inflate builds the binding from one fixed layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class HeaderListBinding extends NoVariablesBinding {

    public static final int DEFAULT_KEY = 0;

    @NonNull public final ImageView imageView;
    @NonNull public final ImageView iconView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView subtitleView;
    @NonNull public final TextView titleView;

    /**
     * In this argument order the title follows the image and the icon follows the RecyclerView,
     * which differs from the field order.
     */
    public HeaderListBinding(Object bindComponent, View root, ImageView imageView, TextView titleView,
                             RecyclerView recyclerView, ImageView iconView, TextView subtitleView) {
        super(bindComponent, root, DEFAULT_KEY);
        this.imageView = imageView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static HeaderListBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and without attaching, so the caller must add
        // getRoot to a view tree. The layout's registered binding class is returned cast to this
        // type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pet_view_public, null, false, null);
    }
}
