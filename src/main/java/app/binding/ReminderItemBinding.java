/*
 * Wraps a reminder row whose root is a card holding a delete button, an icon, a main layout, three
 * text views and a toggle switch. The two-argument inflate inflates the layout without attaching
 * it and checks each child in nested lookups, building the binding only if all seven exist.
 * Otherwise it throws a NullPointerException naming the last id tried. The three-argument inflate
 * delegates to it and then adds the root to the parent if asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.app.sploot.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

public final class ReminderItemBinding implements ViewBinding {
    @NonNull public final ImageButton deleteButton;
    @NonNull public final TextView categoryView;
    @NonNull public final TextView dateView;
    @NonNull public final ImageView iconView;
    @NonNull public final TextView frequencyView;
    @NonNull public final ConstraintLayout mainLayout;
    @NonNull public final MaterialCardView rootCard;
    @NonNull public final SwitchMaterial toggleSwitch;

    /**
     * The argument order matches the lookup order in inflate. Three of these are TextViews, so
     * reordering category, date and frequency still compiles.
     */
    public ReminderItemBinding(
            @NonNull MaterialCardView rootCard,
            @NonNull ImageButton deleteButton,
            @NonNull ImageView iconView,
            @NonNull ConstraintLayout mainLayout,
            @NonNull TextView categoryView,
            @NonNull TextView dateView,
            @NonNull TextView frequencyView,
            @NonNull SwitchMaterial toggleSwitch) {
        this.rootCard = rootCard;
        this.deleteButton = deleteButton;
        this.iconView = iconView;
        this.mainLayout = mainLayout;
        this.categoryView = categoryView;
        this.dateView = dateView;
        this.frequencyView = frequencyView;
        this.toggleSwitch = toggleSwitch;
    }

    /** The three-argument form: the root is added to parent when attachToParent is set. */
    @NonNull
    public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        ReminderItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, because addView is called on
            // it.
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    public static @NonNull ReminderItemBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent) {
        // id is overwritten before every lookup, so when a check fails it holds the id of the view
        // that was missing.
        int id;

        // Passing parent while attachToRoot is false lets the inflater build layout params for
        // that parent without adding the view to it.
        View root = inflater.inflate(R.layout.reminder_items, parent, false);
        id = R.id.deleteReminderBtn;
        ImageButton deleteReminderBtn = (ImageButton) ViewBindings.findChildViewById(root, id);
        // Each nested check runs only if all earlier views were found, so the lookups stop at the
        // first missing one.
        if (deleteReminderBtn != null) {
            id = R.id.iconIv;
            ImageView iconIv = (ImageView) ViewBindings.findChildViewById(root, id);
            if (iconIv != null) {
                id = R.id.mainView;
                ConstraintLayout mainView = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (mainView != null) {
                    id = R.id.reminderCategory;
                    TextView reminderCategory = (TextView) ViewBindings.findChildViewById(root, id);
                    if (reminderCategory != null) {
                        id = R.id.reminderDate;
                        TextView reminderDate = (TextView) ViewBindings.findChildViewById(root, id);
                        if (reminderDate != null) {
                            id = R.id.reminderFrequency;
                            TextView reminderFrequency = (TextView) ViewBindings.findChildViewById(root, id);
                            if (reminderFrequency != null) {
                                id = R.id.toggleReminder;
                                SwitchMaterial toggleView = (SwitchMaterial) ViewBindings.findChildViewById(root, id);
                                if (toggleView != null) {
                                    // The root is cast to MaterialCardView, so a layout with a
                                    // different root type throws ClassCastException here.
                                    return new ReminderItemBinding(
                                            (MaterialCardView) root, deleteReminderBtn, iconIv,
                                            mainView, reminderCategory, reminderDate, reminderFrequency,
                                            toggleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, a missing reminderDate leaves
        // id at R.id.reminderDate, and the message ends in its resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public @NonNull View getRoot() {
        return rootCard;
    }

}
