package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import viewbinding.BindingRoot;

/**
 * Fixed holder for the time picker dialog views under a ScrollView root; no dirty tracking, and
 * each field is set once in the constructor.
 */
public final class TimePickerDialogBinding implements BindingRoot {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TimePicker timePicker;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    /**
     * Assigned by position. Two ImageButtons, two LinearLayouts and three TextViews share types,
     * so a misordered call compiles and binds the wrong view.
     */
    public TimePickerDialogBinding(@NonNull ScrollView root, @NonNull AppCompatButton button, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton1, @NonNull EditText editText, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1, @NonNull TimePicker timePicker2, @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = root;
        this.actionButton = button;
        this.leftButton = imageButton;
        this.rightButton = imageButton1;
        this.inputField = editText;
        this.firstRow = linearLayout;
        this.secondRow = linearLayout1;
        this.timePicker = timePicker2;
        this.titleText = textView;
        this.subtitleText = textView1;
        this.valueText = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The ScrollView root, not the picker.
        return this.rootView;
    }
}
