/*
 * Holds the views of a screen with a material toolbar: three icons plus title and subtitle texts.
 * Subclasses pass the views in through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarScreenBinding extends NoVariablesBinding {
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Same-typed parameters map by position: the first TextView becomes subtitleText and the last
     * titleText. Of the ImageViews, the 3rd argument becomes leftIcon, the 4th centerIcon and the
     * 5th rightIcon.
     */
    public ToolbarScreenBinding(Object bindingComponent, View view, TextView textView, MaterialToolbar materialToolbar, ImageView imageView2, ImageView imageView, ImageView imageView3, TextView textView2) {
        super(bindingComponent, view, 0);
        this.centerIcon = imageView;
        this.leftIcon = imageView2;
        this.rightIcon = imageView3;
        this.toolbar = materialToolbar;
        this.subtitleText = textView;
        this.titleText = textView2;
    }
}
