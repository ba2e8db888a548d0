/*
 * Holds the views of a post item that shows a GIF: caption, name, time and count texts, a GIF
 * media view, an icon and an avatar image. Subclasses pass the views in. inflate creates the item
 * layout under an optional parent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.app.sploot.R;

public abstract class GifPostBinding extends NoVariablesBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final GPHMediaView gifView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    /**
     * The four TextView parameters match only by position: first caption, second name, third time,
     * fourth count. A swapped argument still compiles but fills the wrong field.
     */
    public GifPostBinding(Object bindingComponent, View view, TextView textView, GPHMediaView gPHMediaView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3, ShapeableImageView shapeableImageView, TextView textView4) {
        super(bindingComponent, view, 0);
        this.captionText = textView;
        this.gifView = gPHMediaView;
        this.iconImage = appCompatImageView;
        this.nameText = textView2;
        this.timeText = textView3;
        this.avatarImage = shapeableImageView;
        this.countText = textView4;
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    @NonNull
    public static GifPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The data binding library builds whichever concrete subclass is registered for this
        // layout and returns it typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.testimonialitem, parent, attachToParent, null);
    }
}
