/*
 * Binds a calendar navigation bar whose week layout is an included layout with its own binding.
 * The public constructor lets mapBindings collect six views, using the static include and id
 * tables. The private constructor hands the included binding at index 1 to the superclass and
 * links it as a child. invalidateAll, executeBindings and hasPendingBindings each forward to that
 * included binding, so a rebind of this bar also rebinds the week layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class CalendarWeekNavBinding extends CalendarNavBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long pendingFlags;

    public CalendarWeekNavBinding(DataBindingComponent bindComponent, @NonNull View root) {
        // mapBindings returns an array of six: index 0 is the root, 1 is the included binding, and
        // 2 to 5 are the views named in VIEW_ID_MAP.
        this(bindComponent, root, ViewDataBinding.mapBindings(bindComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    private CalendarWeekNavBinding(DataBindingComponent bindComponent, View root, Object[] objs) {
        // super runs first, so calendarWeekLayout is already set when it is checked and linked
        // below.
        super(bindComponent, root, (EmptyBaseBinding)objs[1]);
        TextView dayName = (TextView)objs[5];
        ImageView leftIcon = (ImageView)objs[3];
        ConstraintLayout navContainer = (ConstraintLayout)objs[2];
        ImageView rightIcon = (ImageView)objs[4];
        pendingFlags = -1L;
        ((ConstraintLayout)objs[0]).setTag(null);
        // link the included layout's binding back to this one
        ViewDataBinding included = this.calendarWeekLayout;
        if (included != null) { setContainedBinding(included); }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Static fields initialize in textual order, so this block must stay after the
        // declarations of INCLUDES and VIEW_ID_MAP, which it fills.
        String[] views = new String[1];
        views[0] = "calendar_week_layout";
        // the week layout is included at binding index 1
        INCLUDES.setIncludes(0, views, new int[]{1}, new int[]{R.layout.calendar_week_layout});
        VIEW_ID_MAP.put(R.id.nav_container, 2);
        VIEW_ID_MAP.put(R.id.left_icon, 3);
        VIEW_ID_MAP.put(com.appsflyer.R.id.right_icon, 4);
        VIEW_ID_MAP.put(R.id.day_name, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        // Invalidating the included binding here makes the next pass rebind the week layout as
        // well.
        this.calendarWeekLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
        this.calendarWeekLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (pendingFlags != 0) { return true; } }
        if (this.calendarWeekLayout.hasPendingBindings()) { return true; }
        return false;
    }
}
