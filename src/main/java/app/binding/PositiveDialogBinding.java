/*
 * Abstract data binding for a dialog with a title, a message and one positive action shown as a
 * TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public abstract class PositiveDialogBinding extends NoVariablesBinding {
    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments map in order to titleText, messageText and positiveButton; all three are
     * TextViews, so a swapped call still compiles.
     */
    public PositiveDialogBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.titleText = textView;
        this.messageText = textView2;
        this.positiveButton = textView3;
    }

    @NonNull
    public static PositiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates only_positive_btn_dialog with no parent and unattached, so the dialog code must
        // use getRoot() as its content; the cast fails if that layout's binding class does not
        // extend this one.
        return (PositiveDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.only_positive_btn_dialog, null, false, null);
    }
}
