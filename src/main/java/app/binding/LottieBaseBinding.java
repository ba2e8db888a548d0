/*
 * Abstract data binding for an animation dialog layout holding a LottieAnimationView and a message
 * TextView, with a static inflate over the library's inflateInternal.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.app.sploot.R;

public abstract class LottieBaseBinding extends NoVariablesBinding {
    public static final int NONE;
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView messageText;

    static {
        // Because NONE is assigned in a static block rather than at its declaration, it is not a
        // compile-time constant, and other classes read it at run time.
        NONE = 0;
    }

    public LottieBaseBinding(Object obj, View view, LottieAnimationView lottieAnimationView, TextView textView) {
        super(obj, view, 0);
        this.animationView = lottieAnimationView;
        this.messageText = textView;
    }

    @NonNull
    public static LottieBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflateInternal is generic, so the result is cast to LottieBaseBinding through the
        // return type; it throws ClassCastException if the binding for animation_dialog is a
        // different class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.animation_dialog, parent, attachToParent, null);
    }
}
