/*
 * View binding for a settings form inside a ScrollView: two labelled input fields, a note field
 * and a save button. The two labels are CustomizableTextView widgets. All views are handed in by
 * the caller and kept as given. getRoot returns the ScrollView, so the whole form can be shown as
 * one view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.torvavik.custom.CustomizableTextView;

import androidx.viewbinding.ViewBinding;

public final class SettingsFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final EditText firstField;
    @NonNull
    public final EditText secondField;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final CustomizableTextView firstLabel;
    @NonNull
    public final CustomizableTextView secondLabel;
    @NonNull
    public final EditText noteField;

    public SettingsFormBinding(@NonNull ScrollView root,
            @NonNull EditText firstField,
            @NonNull EditText secondField,
            @NonNull AppCompatButton saveButton,
            @NonNull CustomizableTextView firstLabel,
            @NonNull CustomizableTextView secondLabel,
            @NonNull EditText noteField) {
        this.root = root;
        this.firstField = firstField;
        this.secondField = secondField;
        this.saveButton = saveButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.noteField = noteField;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
