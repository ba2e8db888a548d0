package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout whose only mapped view is the progress bar.
 */
public abstract class ProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  public ProgressBarBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
    super(0, _root, _bindingComponent);
    this.progressBar = progressBar;
  }
}
