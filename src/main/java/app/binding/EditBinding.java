/*
 * View-binding holder for a form with a text input and a submit button under a ConstraintLayout
 * root. The caller supplies all three views, and getRoot returns the root so the form can be used
 * as one view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EditBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final AppCompatButton submitButton;
	@NonNull
	public final EditText inputText;

	public EditBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton submitButton, @NonNull EditText inputText) {
		this.root = root;
		this.submitButton = submitButton;
		this.inputText = inputText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.root;
	}

}
