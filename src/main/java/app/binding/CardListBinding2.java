/*
 * Abstract data-binding base for a card list item that exposes a card, two images, and title and
 * subtitle texts. The constructor takes them in the order title, image, subtitle, card, icon,
 * which differs from the field order, so subclasses must follow the parameter list.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardListBinding2 extends NoVariablesBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public CardListBinding2(Object bindingComponent, View root, TextView titleText, ImageView image, TextView subtitleText, MaterialCardView card, ImageView icon) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.image = image;
    this.subtitleText = subtitleText;
    this.card = card;
    this.icon = icon;
  }
}
