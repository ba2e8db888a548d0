/*
 * Holds a LinearLayoutCompat root with a CardView and a title text view that a caller has already
 * located; getRoot returns the root as given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {

@NonNull
public final LinearLayoutCompat root;

@NonNull
public final CardView cardView;

@NonNull
public final AppCompatTextView titleText;

public ItemCardBinding(@NonNull final LinearLayoutCompat root, @NonNull final CardView cardView,
                        @NonNull final AppCompatTextView titleText) {
  this.root = root;
  this.cardView = cardView;
  this.titleText = titleText;
}

@Override
@NonNull
public final View getRoot() {
  return root;
}
}
