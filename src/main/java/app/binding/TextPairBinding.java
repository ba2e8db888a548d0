/*
 * View-binding holder that keeps a TextView root and a second TextView reference, both passed by
 * the caller. Unlike SameViewTextBinding it has no factory, so the two fields may be different
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
	@NonNull
	public final TextView root;
	@NonNull
	public final TextView firstText;

	public TextPairBinding(@NonNull TextView root, @NonNull TextView firstText) {
		this.root = root;
		this.firstText = firstText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.root;
	}

}
