/*
 * View binding for a time picker dialog whose root is a ScrollView. It holds a button, two image
 * buttons, an input field, two rows, a TimePicker and three texts. inflate creates the layout,
 * optionally adds it to a parent, and passes its root to bind. bind looks up the ten children by
 * id in a fixed order and builds the binding, or throws NullPointerException with the resource
 * name of the first id it did not find.
 */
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

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.app.sploot.R;

public final class TimePickerDialogBinding implements ViewBinding {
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
        return this.rootView;
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false, so inflate returns the ScrollView itself rather than the parent.
        // A given parent still lends its layout params.
        View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerDialogBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.actionButton;
            // findChildViewById searches the views under root but never root itself; a root that
            // is not a ViewGroup yields null.
            AppCompatButton button = ViewBindings.findChildViewById(root, id);
            if (button == null) {
                break missingId;
            }
            // Example: if leftButton is absent, id already holds R.id.leftButton when the break
            // happens, so the message names leftButton and not actionButton, which was found.
            id = R.id.leftButton;
            ImageButton imageButton = ViewBindings.findChildViewById(root, id);
            if (imageButton == null) {
                break missingId;
            }
            id = R.id.rightButton;
            ImageButton imageButton1 = ViewBindings.findChildViewById(root, id);
            if (imageButton1 == null) {
                break missingId;
            }
            id = R.id.inputField;
            EditText editText = ViewBindings.findChildViewById(root, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.firstRow;
            // The two LinearLayouts, the two ImageButtons and the three TextViews share types, so
            // only their ids keep them apart. The lookup order matches the constructor's parameter
            // order.
            LinearLayout linearLayout = ViewBindings.findChildViewById(root, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.secondRow;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(root, id);
            if (linearLayout1 == null) {
                break missingId;
            }
            id = R.id.timePicker;
            TimePicker timePicker2 = ViewBindings.findChildViewById(root, id);
            if (timePicker2 == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView textView = ViewBindings.findChildViewById(root, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView textView1 = ViewBindings.findChildViewById(root, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView textView2 = ViewBindings.findChildViewById(root, id);
            if (textView2 == null) {
                break missingId;
            }
            // The ScrollView cast runs only after all ten children are found, and throws
            // ClassCastException if root is some other view.
            return new TimePickerDialogBinding((ScrollView) root, button, imageButton, imageButton1, editText, linearLayout, linearLayout1, timePicker2, textView, textView1, textView2);
        }
        // Reached only through a break, with id holding the lookup that failed; getResourceName
        // gives the id's full package, type and entry name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
