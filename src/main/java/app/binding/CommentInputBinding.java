/*
 * Abstract data-binding base for a comment-entry layout made of a text field and a submit button.
 * Subclasses pass the resolved views up through the constructor. The static inflate method builds
 * the binding through the data-binding runtime.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.app.sploot.R;

public abstract class CommentInputBinding extends NoVariablesBinding {
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * The button comes before the text field in the argument list, so subclasses must pass them in
   * that order.
   */
  public CommentInputBinding(Object bindingComponent, View root, AppCompatButton submitButton,
      EditText commentInput) {
    super(bindingComponent, root, 0);
    this.submitButton = submitButton;
    this.commentInput = commentInput;
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflateInternal inflates R.layout.posttestimonal with no binding component, optionally
    // attaches the view to parent, and returns the binding registered for that layout as this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.posttestimonal, parent, attachToParent, null);
  }
}
