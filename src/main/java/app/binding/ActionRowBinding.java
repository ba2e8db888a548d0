/*
 * Abstract data-binding holder for a row layout with an icon and two text views. It keeps those
 * views as final fields alongside three nullable inputs (showPrimary, showSecondary, subtitle).
 * Subclasses supply one clear method per input.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends NoVariablesBinding {
  public Boolean showPrimary;

  public Boolean showSecondary;

  public String subtitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ActionRowBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
      ImageView icon, TextView primaryText, TextView secondaryText) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * In ActionRowImplBinding each clear method nulls its input, marks its dirty bit and schedules a
   * rebind, so the views update on the next binding pass.
   */
  public abstract void clearShowPrimary();

  public abstract void clearShowSecondary();

  public abstract void clearSubtitle();
}
