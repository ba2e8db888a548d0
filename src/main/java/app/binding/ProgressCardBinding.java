/*
 * Holds a CardView root and the ProgressBar inside it, and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ProgressCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final androidx.cardview.widget.CardView rootCard;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Assigns the card and progress bar directly; no lookup or validation happens here.
   */
  public ProgressCardBinding(@NonNull androidx.cardview.widget.CardView rootCard,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTxt) {
    this.rootCard = rootCard;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }
}
