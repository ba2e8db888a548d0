/*
 * Holds views of a reminder form inside a NestedScrollView root: a text input, a title and a
 * subtitle, all passed in by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ReminderFormBinding implements ViewBinding {
    @NonNull
    public final EditText input;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final NestedScrollView rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
    /**
     * The root arrives as the last argument, not the first as in the other bindings, and getRoot
     * returns it. titleText and subtitleText are both TextViews, so swapping them still compiles;
     * callers must follow this exact order.
     */
    public ReminderFormBinding(@NonNull EditText input,
                               @NonNull LinearLayout group,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull TimePicker timePicker,
                               @NonNull AppCompatButton btnSave,
                               @NonNull NestedScrollView rootView) {
        this.rootLayout = rootView;
        this.input = input;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
