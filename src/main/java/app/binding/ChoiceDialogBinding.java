/*
 * Abstract binding for a dialog with two check boxes and cancel and confirm buttons; it only
 * stores the views that a concrete subclass finds and passes up, and adds no binding logic of its
 * own.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceDialogBinding extends NoVariablesBinding {
    public static final int NO_FLAGS = 0;

    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton confirmButton;


    /**
     * The fields are final and assigned once here, so a subclass must resolve all four views
     * before it calls this constructor.
     */
    public ChoiceDialogBinding(Object bindingComponent, View root, final CheckBox firstCheckBox,
                                  final CheckBox secondCheckBox, final AppCompatButton cancelButton,
                                  final AppCompatButton confirmButton) {
        super(bindingComponent, root, NO_FLAGS);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
