/*
 * Holds direct references to the views of a card layout. The layout pairs a header card and a
 * summary title with a content area holding a RecyclerView, name, age, breed and status texts, and
 * a shaped avatar image. Callers build an instance by passing views they have already found to the
 * constructor, and nothing here inflates or looks up views. getRoot returns the outer CardView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView breedText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView statusText;

  public CardListBinding(@NonNull final CardView rootView, @NonNull final CardView headerCard,
      @NonNull final ConstraintLayout summaryLayout,
      @NonNull final TextView titleText, @NonNull final ConstraintLayout contentLayout,
      @NonNull final RecyclerView itemList, @NonNull final TextView nameText,
      @NonNull final TextView ageText, @NonNull final TextView breedText,
      @NonNull final ShapeableImageView avatarImage, @NonNull final TextView statusText) {
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.summaryLayout = summaryLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.nameText = nameText;
    this.ageText = ageText;
    this.breedText = breedText;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
