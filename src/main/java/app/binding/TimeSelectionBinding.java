/*
 * View-binding holder for a time-selection form inside a NestedScrollView. The constructor
 * receives seven views, including a time picker and a submit button. It stores the root, the name
 * input and the start and end time texts, and getRoot returns the scroll-view root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class TimeSelectionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  /**
   * The root comes last in this argument list, unlike the other holders here, and the start and
   * end TextViews share a type, so their order must be kept.
   */
  public TimeSelectionBinding(@NonNull EditText nameInput, @NonNull LinearLayout container,
      @NonNull TextView startTimeText, @NonNull TextView endTimeText, @NonNull TimePicker picker,
      @NonNull AppCompatButton submitButton, @NonNull NestedScrollView rootLayout) {
    this.rootLayout = rootLayout;
    this.nameInput = nameInput;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
  }

  /**
   * Returns the NestedScrollView passed as the last constructor argument.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
