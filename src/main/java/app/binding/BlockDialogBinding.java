/*
 * Holds the four views of a block dialog layout (reason input, option group, submit button and
 * title) and inflates that layout through the data binding library without a parent. Callers reach
 * the views through final fields that are set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public abstract class BlockDialogBinding extends NoVariablesBinding {
    @NonNull
    public final EditText reasonInput;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final TextView titleText;

    // Constructor to initialize the views
    public BlockDialogBinding(Object bindingComponent, View view, EditText reasonInput,
                              TextView titleText, RadioGroup optionGroup,
                              AppCompatButton submitButton) {
        super(bindingComponent, view, 0);
        this.reasonInput = reasonInput;
        this.titleText = titleText;
        this.optionGroup = optionGroup;
        this.submitButton = submitButton;
    }

    @NonNull
    public static BlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Reads the shared mapper before inflating; the value itself is not used
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // With a null parent and attachToParent false, the returned binding's root sits in no
        // hierarchy until the caller adds it.
        return (BlockDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.block_dialogbox, null, false, null);
    }
}
