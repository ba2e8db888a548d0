/*
 * Holds fixed references to the views of one row layout: a button, an image and two text views
 * under a ConstraintLayout root, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonRowBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Assigns the supplied views directly and does no lookup or validation. Callers must pass them
   * in this positional order.
   */
  public ButtonRowBinding3(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton actionButton, @NonNull ImageView iconImage,
      @NonNull TextView quizRecordBinding, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
