/*
 * View-binding holder for a card footer layout. The constructor receives the root and four child
 * views and keeps the root and the two text views as public fields. getRoot hands the root back to
 * ViewBinding callers.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  public CardFooterBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView nameText,
      @NonNull TextView dateText, @NonNull TextView replyText,
      @NonNull AppCompatButton reactionBtn) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.dateText = dateText;
  }

  /**
   * Returns the ConstraintLayout given at construction, which is the footer's top-level view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
