/*
 * Holds the back icon and the pincode input of the manual location screen, found by id in the
 * inflated activity_manual_location layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;

import in.aabhasjindal.otptextview.OtpTextView;

/** Views of the activity_manual_location layout. */
public final class ActivityManualLocationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final OtpTextView pincodeEt;

    private ActivityManualLocationBinding(@NonNull View rootView, @NonNull ImageView backIcon, @NonNull OtpTextView pincodeEt) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.pincodeEt = pincodeEt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManualLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams until the caller
        // attaches it, for example through setContentView; both views are then looked up by id
        // under that root.
        View root = inflater.inflate(R.layout.activity_manual_location, null, false);
        return new ActivityManualLocationBinding(root, root.findViewById(R.id.backIcon), root.findViewById(R.id.pincodeEt));
    }
}
