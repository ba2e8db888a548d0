/*
 * View binding that bundles a form's root LinearLayoutCompat, a text input and a submit button,
 * all supplied by the caller and kept as given. getRoot hands back the root, so the whole form can
 * be added or set as content as one view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final AppCompatButton submitButton;

    public EditFormBinding(@NonNull LinearLayoutCompat root,
            @NonNull TextInputEditText nameInput,
            @NonNull AppCompatButton submitButton) {
        this.root = root;
        this.nameInput = nameInput;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
