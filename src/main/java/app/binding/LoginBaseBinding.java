/*
 * Abstract base for the login layout binding. It keeps the ConstraintLayout root and the included
 * ClickableBinding2 in final fields and passes 1 as the third argument to NoVariablesBinding,
 * where the card and dialog bases pass 0.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends NoVariablesBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ClickableBinding2 socialSignupLayout;

    public LoginBaseBinding(Object obj, View view, ConstraintLayout constraintLayout,
                            ClickableBinding2 clickableBinding2) {
        super(obj, view, 1);
        this.rootLayout = constraintLayout;
        this.socialSignupLayout = clickableBinding2;
    }
}
