/*
 * Inflates the scheduled_walks_controlpanel_bottomsheet layout with no parent and wraps its
 * ConstraintLayout root with the walk and walker views callers use. inflate looks up nineteen
 * child ids in a fixed order. Eleven are kept as fields; the other eight (three dividers and five
 * text views) are only checked for presence. A local id is updated before each lookup, and every
 * check is nested inside the previous one. A single null therefore skips all later lookups and
 * falls through to one NullPointerException that names the view that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalkControlPanelBottomsheetBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final AppCompatImageButton callWalkerButton;

@NonNull
public final AppCompatButton cancelWalkButton;

@NonNull
public final TextView dateOfWalkText;

@NonNull
public final AppCompatImageButton messageIconButton;

@NonNull
public final ShapeableImageView petImage;

@NonNull
public final TextView petAndWalkerNameText;

@NonNull
public final AppCompatButton rescheduleWalkButton;

@NonNull
public final TextView viewWalkerProfileText;

@NonNull
public final TextView walkTimeText;

@NonNull
public final ShapeableImageView walkerImage;

@NonNull
public final TextView walkerNameText;

/**
 * Views must be passed in this positional order. Several parameters share a type, such as three
 * TextViews in a row, so a swapped argument still compiles but binds the wrong view.
 */
public WalkControlPanelBottomsheetBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatImageButton callWalkerButton,
                                           @NonNull final AppCompatButton cancelWalkButton, @NonNull final TextView dateOfWalkText,
                                           @NonNull final AppCompatImageButton messageIconButton, @NonNull final ShapeableImageView petImage,
                                           @NonNull final TextView petAndWalkerNameText, @NonNull final AppCompatButton rescheduleWalkButton,
                                           @NonNull final TextView viewWalkerProfileText, @NonNull final TextView walkTimeText,
                                           @NonNull final ShapeableImageView walkerImage, @NonNull final TextView walkerNameText) {
  this.root = root;
  this.callWalkerButton = callWalkerButton;
  this.cancelWalkButton = cancelWalkButton;
  this.dateOfWalkText = dateOfWalkText;
  this.messageIconButton = messageIconButton;
  this.petImage = petImage;
  this.petAndWalkerNameText = petAndWalkerNameText;
  this.rescheduleWalkButton = rescheduleWalkButton;
  this.viewWalkerProfileText = viewWalkerProfileText;
  this.walkTimeText = walkTimeText;
  this.walkerImage = walkerImage;
  this.walkerNameText = walkerNameText;
}

@Override
@NonNull
public final View getRoot() {
  return root;
}

@NonNull
public static WalkControlPanelBottomsheetBinding inflate(@NonNull final LayoutInflater inflater) {
  // No parent is given, so the root has no parent layout params and is not attached; the caller
  // must add it wherever it is shown.
  final View root = inflater.inflate(R.layout.scheduled_walks_controlpanel_bottomsheet, null, false);
  // Setting id before each lookup is what lets the final throw report exactly the first view that
  // came back null.
  int id = R.id.callWalker;
  final AppCompatImageButton callWalkerButton = ViewBindings.findChildViewById(root, R.id.callWalker);
  if (callWalkerButton != null) {
    id = R.id.cancelWalkBtn;
    final AppCompatButton cancelWalkButton = ViewBindings.findChildViewById(root, R.id.cancelWalkBtn);
    if (cancelWalkButton != null) {
      id = R.id.dateOfWalk;
      final TextView dateOfWalkText = ViewBindings.findChildViewById(root, R.id.dateOfWalk);
      if (dateOfWalkText != null) {
        // The three dividers are required to exist, but no field keeps them.
        id = R.id.divider1;
        if (ViewBindings.findChildViewById(root, R.id.divider1) != null) {
          id = R.id.divider2;
          if (ViewBindings.findChildViewById(root, R.id.divider2) != null) {
            id = R.id.divider3;
            if (ViewBindings.findChildViewById(root, R.id.divider3) != null) {
              id = R.id.messageIcon;
              final AppCompatImageButton messageIconButton = ViewBindings.findChildViewById(root, R.id.messageIcon);
              if (messageIconButton != null) {
                id = R.id.petImg;
                final ShapeableImageView petImage = ViewBindings.findChildViewById(root, R.id.petImg);
                if (petImage != null) {
                  id = R.id.petNWalkerName;
                  final TextView petAndWalkerNameText = ViewBindings.findChildViewById(root, R.id.petNWalkerName);
                  if (petAndWalkerNameText != null) {
                    id = R.id.rescheduleWalkBtn;
                    final AppCompatButton rescheduleWalkButton = ViewBindings.findChildViewById(root, R.id.rescheduleWalkBtn);
                    if (rescheduleWalkButton != null) {
                      id = R.id.slotDuration;
                      // The cast turns this presence check into a type check as well: a
                      // slotDuration view that is not a TextView throws ClassCastException rather
                      // than the missing-view exception.
                      if ((TextView) ViewBindings.findChildViewById(root, R.id.slotDuration) != null) {
                        id = R.id.support;
                        // Like slotDuration, support is checked and then dropped.
                        if ((TextView) ViewBindings.findChildViewById(root, R.id.support) != null) {
                          id = R.id.viewWalkerProfile;
                          final TextView viewWalkerProfileText = ViewBindings.findChildViewById(root, R.id.viewWalkerProfile);
                          if (viewWalkerProfileText != null) {
                            id = R.id.walkDetailsTxt;
                            // walkDetailsTxt, walkTimeTxt and walkerDetailsTxt below are also only
                            // checked, not stored.
                            if ((TextView) ViewBindings.findChildViewById(root, R.id.walkDetailsTxt) != null) {
                              id = R.id.walkTime;
                              final TextView walkTimeText = ViewBindings.findChildViewById(root, R.id.walkTime);
                              if (walkTimeText != null) {
                                id = R.id.walkTimeTxt;
                                if ((TextView) ViewBindings.findChildViewById(root, R.id.walkTimeTxt) != null) {
                                  id = R.id.walkerDetailsTxt;
                                  if ((TextView) ViewBindings.findChildViewById(root, R.id.walkerDetailsTxt) != null) {
                                    id = R.id.walkerImg;
                                    final ShapeableImageView walkerImage = ViewBindings.findChildViewById(root, R.id.walkerImg);
                                    if (walkerImage != null) {
                                      id = R.id.walkerName;
                                      final TextView walkerNameText = ViewBindings.findChildViewById(root, R.id.walkerName);
                                      if (walkerNameText != null) {
                                        // Reached only when all nineteen lookups succeed; the root
                                        // cast requires the layout's root to be a
                                        // ConstraintLayout.
                                        return new WalkControlPanelBottomsheetBinding((ConstraintLayout) root, callWalkerButton, cancelWalkButton, dateOfWalkText, messageIconButton, petImage, petAndWalkerNameText, rescheduleWalkButton, viewWalkerProfileText, walkTimeText, walkerImage, walkerNameText);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
  // Example: if every view up to rescheduleWalkBtn is found but slotDuration is missing, id holds
  // R.id.slotDuration. getResourceName then gives its full name for the message, and no later view
  // is looked up.
  final String resourceName = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
