/*
 * Abstract binding for a dialog with title, message, positive and negative text views, which the
 * concrete class fills in. inflate builds it from the default_dialog layout with no parent and
 * without attaching it, so the caller must place the returned root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public abstract class DefaultDialogBinding extends NoVariablesBinding {

    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView negativeView;
    @NonNull
    public final TextView positiveView;
    @NonNull
    public final TextView titleView;

    public DefaultDialogBinding(Object component, View root,
            TextView titleView,
            TextView messageView,
            TextView positiveView,
            TextView negativeView) {
        super(component, root, 0);
        this.titleView = titleView;
        this.messageView = messageView;
        this.positiveView = positiveView;
        this.negativeView = negativeView;
    }

    @NonNull
    public static DefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure the data binding setup is initialized.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // With a null parent, the layout params declared on the XML root are not applied at
        // inflation time.
        return (DefaultDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.default_dialog, null, false, null);
    }
}
