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
import ui.BindingRoot;
import imaging.ViewBindings;

/**
 * Holds the views of the scheduled-walk control panel bottom sheet. Every field is non-null once
 * built through inflate.
 */
public final class WalkControlPanelBottomsheetBinding implements BindingRoot {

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
 * Stores the views as given without checking them. Only inflate verifies that each view exists.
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
  // No parent is passed, so the layout's root attributes are resolved without parent layout params
  // and the view is attached nowhere. The caller must add getRoot() to its container itself.
  final View root = inflater.inflate(R.layout.scheduled_walks_controlpanel_bottomsheet, null, false);
  // id always holds the view currently being looked up, so a failed lookup reports the first
  // missing ID in this exact order.
  int id = R.ViewIds.callWalker;
  final AppCompatImageButton callWalkerButton = ViewBindings.findChildViewById(R.ViewIds.callWalker, root);
  if (callWalkerButton != null) {
    id = R.ViewIds.cancelWalkBtn;
    final AppCompatButton cancelWalkButton = ViewBindings.findChildViewById(R.ViewIds.cancelWalkBtn, root);
    if (cancelWalkButton != null) {
      id = R.ViewIds.dateOfWalk;
      final TextView dateOfWalkText = ViewBindings.findChildViewById(R.ViewIds.dateOfWalk, root);
      if (dateOfWalkText != null) {
        // The three dividers, slotDuration, support, walkDetailsTxt, walkTimeTxt and
        // walkerDetailsTxt are only checked for presence and never kept. Removing any of them from
        // the layout still makes inflate throw.
        id = R.ViewIds.divider1;
        if (ViewBindings.findChildViewById(R.ViewIds.divider1, root) != null) {
          id = R.ViewIds.divider2;
          if (ViewBindings.findChildViewById(R.ViewIds.divider2, root) != null) {
            id = R.ViewIds.divider3;
            if (ViewBindings.findChildViewById(R.ViewIds.divider3, root) != null) {
              id = R.ViewIds.messageIcon;
              final AppCompatImageButton messageIconButton = ViewBindings.findChildViewById(R.ViewIds.messageIcon, root);
              if (messageIconButton != null) {
                id = R.ViewIds.petImg;
                final ShapeableImageView petImage = ViewBindings.findChildViewById(R.ViewIds.petImg, root);
                if (petImage != null) {
                  id = R.ViewIds.petNWalkerName;
                  final TextView petAndWalkerNameText = ViewBindings.findChildViewById(R.ViewIds.petNWalkerName, root);
                  if (petAndWalkerNameText != null) {
                    id = R.ViewIds.rescheduleWalkBtn;
                    final AppCompatButton rescheduleWalkButton = ViewBindings.findChildViewById(R.ViewIds.rescheduleWalkBtn, root);
                    if (rescheduleWalkButton != null) {
                      id = R.ViewIds.slotDuration;
                      if ((TextView) ViewBindings.findChildViewById(R.ViewIds.slotDuration, root) != null) {
                        id = R.ViewIds.support;
                        if ((TextView) ViewBindings.findChildViewById(R.ViewIds.support, root) != null) {
                          id = R.ViewIds.viewWalkerProfile;
                          final TextView viewWalkerProfileText = ViewBindings.findChildViewById(R.ViewIds.viewWalkerProfile, root);
                          if (viewWalkerProfileText != null) {
                            id = R.ViewIds.walkDetailsTxt;
                            if ((TextView) ViewBindings.findChildViewById(R.ViewIds.walkDetailsTxt, root) != null) {
                              id = R.ViewIds.walkTime;
                              final TextView walkTimeText = ViewBindings.findChildViewById(R.ViewIds.walkTime, root);
                              if (walkTimeText != null) {
                                id = R.ViewIds.walkTimeTxt;
                                if ((TextView) ViewBindings.findChildViewById(R.ViewIds.walkTimeTxt, root) != null) {
                                  id = R.ViewIds.walkerDetailsTxt;
                                  if ((TextView) ViewBindings.findChildViewById(R.ViewIds.walkerDetailsTxt, root) != null) {
                                    id = R.ViewIds.walkerImg;
                                    final ShapeableImageView walkerImage = ViewBindings.findChildViewById(R.ViewIds.walkerImg, root);
                                    if (walkerImage != null) {
                                      id = R.ViewIds.walkerName;
                                      final TextView walkerNameText = ViewBindings.findChildViewById(R.ViewIds.walkerName, root);
                                      if (walkerNameText != null) {
                                        // The layout root must be a ConstraintLayout. Any other
                                        // root type fails this cast with ClassCastException
                                        // instead of the missing-view error.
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
  // Reached only when some lookup returned null. getResourceName turns the numeric id into its
  // resource name for the message.
  final String resourceName = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
