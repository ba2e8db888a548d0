/*
 * View-binding holder for a row whose LinearLayoutCompat root contains a button and a text label.
 * The caller supplies all three views, and getRoot returns the root container.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding4 implements ViewBinding {
	@NonNull
	public final LinearLayoutCompat root;
	@NonNull
	public final AppCompatButton button;
	@NonNull
	public final TextView label;

	public ButtonRowBinding4(@NonNull LinearLayoutCompat root, @NonNull AppCompatButton button, @NonNull TextView label) {
		this.root = root;
		this.button = button;
		this.label = label;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.root;
	}
}
