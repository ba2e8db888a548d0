/*
 * View-binding holder for a progress panel: a ConstraintLayout root with a progress bar, a title,
 * a subtitle and a divider. The divider is typed as plain View, so any view type can fill it. The
 * caller supplies all five views, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final View divider;

	public ProgressBinding(@NonNull ConstraintLayout root,
	                       @NonNull ProgressBar progressBar,
	                       @NonNull TextView titleText,
	                       @NonNull TextView subtitleText,
	                       @NonNull View divider) {
		this.root = root;
		this.progressBar = progressBar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.divider = divider;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.root;
	}
}
