/*
 * Holds typed references to the views of the reminder screen layout so callers need no id lookups
 * of their own. inflate builds the view tree without a parent and looks up each required child by
 * id in a fixed order. It stops at the first absent one by throwing NullPointerException with that
 * id's resource name. When every lookup succeeds, it casts the root to ConstraintLayout and passes
 * it with eleven child views to the constructor. getRoot later hands that root back so the caller
 * can attach it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityReminderBinding implements ViewBinding {
    @NonNull
    public final FloatingActionButton addReminderFab;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout blurViewLl;

    @NonNull
    public final ComposeView composeView2;

    @NonNull
    public final RecyclerView mockRemindersRv;

    @NonNull
    public final RecyclerView petsRv;

    @NonNull
    public final AppCompatButton setupSchedule;

    @NonNull
    public final TextView suggestedRemindersTxt;

    @NonNull
    public final RecyclerView upcomingReminderRv;

    @NonNull
    public final LinearLayout upcomingRemindersLl;

    @NonNull
    public final TextView upcomingRemindersTxt;
    /**
     * Root of the inflated tree; it is the same object inflate casts from the inflater's result,
     * and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityReminderBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull FloatingActionButton addReminderFab,
                                   @NonNull ImageView backIcon,
                                   @NonNull LinearLayout blurViewLl,
                                   @NonNull ComposeView composeView2,
                                   @NonNull RecyclerView mockRemindersRv,
                                   @NonNull RecyclerView petsRv,
                                   @NonNull AppCompatButton setupSchedule,
                                   @NonNull TextView suggestedRemindersTxt,
                                   @NonNull RecyclerView upcomingReminderRv,
                                   @NonNull LinearLayout upcomingRemindersLl,
                                   @NonNull TextView upcomingRemindersTxt) {
        this.rootLayout = rootLayout;
        this.addReminderFab = addReminderFab;
        this.backIcon = backIcon;
        this.blurViewLl = blurViewLl;
        this.composeView2 = composeView2;
        this.mockRemindersRv = mockRemindersRv;
        this.petsRv = petsRv;
        this.setupSchedule = setupSchedule;
        this.suggestedRemindersTxt = suggestedRemindersTxt;
        this.upcomingReminderRv = upcomingReminderRv;
        this.upcomingRemindersLl = upcomingRemindersLl;
        this.upcomingRemindersTxt = upcomingRemindersTxt;
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root,
        // unattached, and the XML root's layout params are not applied against any container; the
        // caller attaches it, for example with setContentView(binding.getRoot()).
        View root = inflater.inflate(R.layout.activity_reminder, /*root=*/ null, /*attachToRoot=*/ false);
        // id is reassigned before each lookup, so the value handed to throwMissing is the one that
        // just failed.
        int id;
        id = R.id.addReminderFab;
        // findChildViewById searches the views below root, not root itself, and returns null when
        // no match exists; that null is what each check below tests.
        FloatingActionButton addReminderFab = ViewBindings.findChildViewById(root, id);
        if (addReminderFab == null) return throwMissing(root, id);

        id = R.id.backIcon;
        ImageView backIcon = ViewBindings.findChildViewById(root, id);
        if (backIcon == null) return throwMissing(root, id);

        id = R.id.blurViewLl;
        LinearLayout blurViewLl = ViewBindings.findChildViewById(root, id);
        if (blurViewLl == null) return throwMissing(root, id);

        id = R.id.composeView2;
        ComposeView composeView2 = ViewBindings.findChildViewById(root, id);
        if (composeView2 == null) return throwMissing(root, id);

        id = R.id.dividerView;
        // dividerView and headingTxt are still required: if either is absent, inflate throws as it
        // does for any other view, though neither is kept in a field.
        View dividerView = ViewBindings.findChildViewById(root, id); // unbound in this layout
        if (dividerView == null) return throwMissing(root, id);

        id = R.id.headingTxt;
        TextView headingTxt = ViewBindings.findChildViewById(root, id); // unbound in this layout
        if (headingTxt == null) return throwMissing(root, id);

        id = R.id.mockRemindersRv;
        RecyclerView mockRemindersRv = ViewBindings.findChildViewById(root, id);
        if (mockRemindersRv == null) return throwMissing(root, id);

        id = R.id.petsRv;
        RecyclerView petsRv = ViewBindings.findChildViewById(root, id);
        if (petsRv == null) return throwMissing(root, id);

        id = R.id.setupSchedule;
        AppCompatButton setupSchedule = ViewBindings.findChildViewById(root, id);
        if (setupSchedule == null) return throwMissing(root, id);

        id = R.id.suggestedRemindersTxt;
        TextView suggestedRemindersTxt = ViewBindings.findChildViewById(root, id);
        if (suggestedRemindersTxt == null) return throwMissing(root, id);

        id = R.id.upcomingReminderRv;
        RecyclerView upcomingReminderRv = ViewBindings.findChildViewById(root, id);
        if (upcomingReminderRv == null) return throwMissing(root, id);

        id = R.id.upcomingRemindersLl;
        LinearLayout upcomingRemindersLl = ViewBindings.findChildViewById(root, id);
        if (upcomingRemindersLl == null) return throwMissing(root, id);

        id = R.id.upcomingRemindersTxt;
        TextView upcomingRemindersTxt = ViewBindings.findChildViewById(root, id);
        if (upcomingRemindersTxt == null) return throwMissing(root, id);

        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // throws ClassCastException here, after all lookups have passed.
        return new ActivityReminderBinding(
                (ConstraintLayout) root,
                addReminderFab,
                backIcon,
                blurViewLl,
                composeView2,
                mockRemindersRv,
                petsRv,
                setupSchedule,
                suggestedRemindersTxt,
                upcomingReminderRv,
                upcomingRemindersLl,
                upcomingRemindersTxt
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root the constructor received, so repeated calls give the same object.
        return rootLayout;
    }

    @NonNull
    private static ActivityReminderBinding throwMissing(@NonNull View root, int missingId) {
        String name = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
