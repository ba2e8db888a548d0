/*
 * Abstract binding for a profile stats layout that exposes an avatar, three stat cards, an arc
 * progress bar, and value and label texts. A subclass supplies the views, and inflate creates the
 * binding for activity_complete_profile.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torvavik.custom.ArcProgressBar;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class ProfileStatsBinding extends NoVariablesBinding {
  public static final int NO_FLAGS = 0;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView firstStatCard;

  @NonNull
  public final CardView secondStatCard;

  @NonNull
  public final CardView thirdStatCard;

  @NonNull
  public final ArcProgressBar progressArc;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  public ProfileStatsBinding(Object _bindingComponent, View _root, ImageView avatarImage,
      CardView firstStatCard, CardView secondStatCard, CardView thirdStatCard,
      ArcProgressBar progressArc, TextView valueText, TextView labelText) {
    super(_bindingComponent, _root, NO_FLAGS);
    this.avatarImage = avatarImage;
    this.firstStatCard = firstStatCard;
    this.secondStatCard = secondStatCard;
    this.thirdStatCard = thirdStatCard;
    this.progressArc = progressArc;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @NonNull
  public static ProfileStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, so the result is detached, with no parent layout
    // params, and the caller must add getRoot() to a container; the binding component is null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_profile, null, false, null);
  }
}
