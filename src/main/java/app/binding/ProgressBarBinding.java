/*
 * Abstract binding whose only view is a progress bar; a subclass resolves it and passes it to the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends NoVariablesBinding {
  @NonNull
  public final ProgressBar progressBar;

  public ProgressBarBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
  }
}
