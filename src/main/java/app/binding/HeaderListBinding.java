package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListBinding extends ViewDataBinding {

    public static final int DEFAULT_KEY = 0;

    @NonNull public final ImageView imageView;
    @NonNull public final ImageView iconView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView subtitleView;
    @NonNull public final TextView titleView;

    /**
     * imageView and iconView are both ImageView, and titleView and subtitleView are both TextView.
     * A swapped pair compiles, so keep this order: image, title, recycler, icon, subtitle.
     */
    public HeaderListBinding(Object bindComponent, View root, ImageView imageView, TextView titleView,
                             RecyclerView recyclerView, ImageView iconView, TextView subtitleView) {
        super(DEFAULT_KEY, root, bindComponent);
        this.imageView = imageView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

}
