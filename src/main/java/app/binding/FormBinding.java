/*
 * Abstract data binding base for a form layout that holds eight child views of mixed types: image
 * views, a button, three EditTexts, a custom label and a progress bar. The constructor forwards
 * the binding component and root to NoVariablesBinding, then stores each view reference for
 * subclasses and callers to use.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvavik.custom.CustomizableTextView;

public abstract class FormBinding extends NoVariablesBinding {

@NonNull
public final ImageView icon;

@NonNull
public final ImageButton actionButton;

@NonNull
public final EditText inputField;

@NonNull
public final CustomizableTextView labelText;

@NonNull
public final ShapeableImageView photo;

@NonNull
public final ProgressBar progress;

@NonNull
public final EditText secondInput;

@NonNull
public final EditText thirdInput;

/**
 * Fields are assigned only after super returns, so the superclass constructor must not read them.
 */
public FormBinding(final Object _bindingComponent, final View _root,
        final ImageView icon, final ImageButton actionButton, final EditText inputField,
        final CustomizableTextView labelText, final ShapeableImageView photo, final ProgressBar progress,
        final EditText secondInput, final EditText thirdInput) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.labelText = labelText;
    this.photo = photo;
    this.progress = progress;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
}

public static final int DEFAULT_ID = 0;
}
