/*
 * Inflates the event_card layout, checks that four required child views exist and wraps the
 * CardView root with three of them. The two-argument inflate does the lookups; the three-argument
 * form calls it and then adds the root to the parent when asked. Lookups run in a fixed order,
 * with id tracking the current one, so a missing view stops the chain at that step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.app.sploot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventCardBinding implements ViewBinding {

@NonNull
public final CardView root;

@NonNull
public final AppCompatImageView eventImage;

@NonNull
public final AppCompatTextView eventTime;

@NonNull
public final AppCompatTextView eventTitle;

public EventCardBinding(@NonNull final CardView root, @NonNull final AppCompatImageView eventImage,
        @NonNull final AppCompatTextView eventTime, @NonNull final AppCompatTextView eventTitle) {
    this.root = root;
    this.eventImage = eventImage;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

/** The three-argument form: the root is added to parent when attachToParent is set. */
@NonNull
public static EventCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
    // The parent given here only supplies layout params during inflation; attaching happens on the
    // next lines.
    EventCardBinding binding = inflate(inflater, parent);
    if (attachToParent) {
        parent.addView(binding.getRoot());
    }
    return binding;
}

@NonNull
public static EventCardBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent) {
    // Inflated with attachToParent false, so the returned view is the card itself and not the
    // parent.
    final View root = inflater.inflate(R.layout.event_card, parent, false);
    int id = R.id.calender_dark;
    // The calender_dark view must be present, but no field keeps it. The cast also makes the check
    // fail with ClassCastException if that view is not an AppCompatImageView.
    if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.calender_dark) != null) {
        id = R.id.eventImage;
        final AppCompatImageView eventImage = ViewBindings.findChildViewById(root, R.id.eventImage);
        if (eventImage != null) {
            id = R.id.eventTime;
            final AppCompatTextView eventTime = ViewBindings.findChildViewById(root, R.id.eventTime);
            if (eventTime != null) {
                id = R.id.eventTitle;
                final AppCompatTextView eventTitle = ViewBindings.findChildViewById(root, R.id.eventTitle);
                if (eventTitle != null) {
                    return new EventCardBinding((CardView) root, eventImage, eventTime, eventTitle);
                }
            }
        }
    }
    // Example: if eventImage exists but eventTime does not, id still holds R.id.eventTime, so
    // getResourceName yields that view's full resource name for the message.
    final String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
