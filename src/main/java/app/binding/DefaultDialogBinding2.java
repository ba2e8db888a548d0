/*
 * Binds a dialog layout with a heading, body text, two check boxes, and negative and positive
 * buttons, passing the check boxes and buttons to the superclass. mapBindings fills seven slots:
 * index 0 is the root LinearLayout and 1 to 6 come from VIEW_ID_MAP. No expression sets view
 * values, so the flags only record whether a pass is pending between invalidateAll and
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class DefaultDialogBinding2 extends ChoiceDialogBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long pendingFlags;

    public DefaultDialogBinding2(DataBindingComponent bindComponent, @NonNull View root) {
        this(bindComponent, root, ViewDataBinding.mapBindings(bindComponent, root, 7, null, VIEW_ID_MAP));
    }

    private DefaultDialogBinding2(DataBindingComponent bindComponent, View root, Object[] objs) {
        // Indices 3 and 4 are the first and second check boxes, and 5 and 6 are the negative and
        // positive buttons. Swapping same-typed arguments still compiles.
        super(bindComponent, root, (CheckBox)objs[3], (CheckBox)objs[4], (AppCompatButton)objs[5], (AppCompatButton)objs[6]);
        TextView bodyText = (TextView)objs[2];
        TextView headingText = (TextView)objs[1];
        pendingFlags = -1L;
        ((LinearLayout)objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        VIEW_ID_MAP.put(R.id.default_txt_heading, 1);
        VIEW_ID_MAP.put(R.id.default_txt_body, 2);
        VIEW_ID_MAP.put(R.id.check_first, 3);
        VIEW_ID_MAP.put(R.id.check_second, 4);
        VIEW_ID_MAP.put(R.id.default_negative, 5);
        VIEW_ID_MAP.put(R.id.default_positive, 6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from invalidateAll until the next executeBindings resets the flags to 0.
        synchronized (this) { if (pendingFlags != 0) { return true; } }
        return false;
    }
}
