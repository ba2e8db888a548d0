package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class CommentInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * The button comes before the input in this parameter list, the reverse of the field order.
   */
  public CommentInputBinding(Object bindingComponent, View root, AppCompatButton submitButton,
      EditText commentInput) {
    super(0, root, bindingComponent);
    this.submitButton = submitButton;
    this.commentInput = commentInput;
  }
}
