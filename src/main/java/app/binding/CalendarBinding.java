/*
 * Data binding for the calendar screen. It locates a calendar, a reminder list and empty-state
 * views but binds no variables. The constructor maps five slots, clears the root layout's tag,
 * registers itself on the root and marks itself dirty. executeBindings then only resets the flag,
 * because there is nothing to push into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;
import com.kizitonwose.calendarview.CalendarView;

public final class CalendarBinding extends BaseCalendarBinding {

    /**
     * Puts ll_no_reminder, calendar_view, tv_no_reminders and rv at slots 1 to 4 of the mapped
     * array. Slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public CalendarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // invalidateAll replaces this with 1 before the constructor returns.
        dirtyFlags = -1L;

        Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP);

        // The mapped views are only type-checked; the base binding keeps no references to them.
        CalendarView calendarView = (CalendarView) objects[2];
        // These casts throw ClassCastException if the layout gives any of these ids a view of a
        // different class.
        LinearLayout noReminderLayout = (LinearLayout) objects[1];
        RecyclerView reminderList = (RecyclerView) objects[4];
        TextView noRemindersText = (TextView) objects[3];

        ConstraintLayout mainLayout = (ConstraintLayout) objects[0];
        mainLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, and hasPendingBindings reports false afterwards.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.ll_no_reminder, 1);
        VIEW_ID_MAP.put(R.id.calendar_view, 2);
        VIEW_ID_MAP.put(R.id.tv_no_reminders, 3);
        VIEW_ID_MAP.put(R.id.rv, 4);
    }
}
