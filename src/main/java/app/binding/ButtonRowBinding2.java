/*
 * Holds the three views of a row with a button and a text label, so callers reach them without
 * lookups. It has no inflate or bind method, so whoever builds it must pass views taken from a
 * layout that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView labelText;

  public ButtonRowBinding2(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton actionButton, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
