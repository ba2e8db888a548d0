/*
 * Binds the walker profile by inflating activity_walker_profile without a parent and looking up
 * each view by id in the constructor; getRoot returns that bare root for the caller to attach. The
 * heading and value fields pair by number, so head2 labels data2.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;

/** Views of the activity_walker_profile layout: the photo, name and rating, and three facts, each a heading over its value. */
public final class ActivityWalkerProfileBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView rating;
    @NonNull
    public final TextView head1;
    @NonNull
    public final TextView data1;
    @NonNull
    public final TextView head2;
    @NonNull
    public final TextView data2;
    @NonNull
    public final TextView head3;
    @NonNull
    public final TextView data3;

    /**
     * findViewById searches the whole tree under root, and each field holds whatever it returns
     * for its id; the lookups run once, so the fields stay tied to this one inflation.
     */
    private ActivityWalkerProfileBinding(@NonNull View root) {
        this.rootView = root;
        this.profileImage = root.findViewById(R.id.profileImage);
        this.name = root.findViewById(R.id.name);
        this.rating = root.findViewById(R.id.rating);
        this.head1 = root.findViewById(R.id.head1);
        this.data1 = root.findViewById(R.id.data1);
        this.head2 = root.findViewById(R.id.head2);
        this.data2 = root.findViewById(R.id.data2);
        this.head3 = root.findViewById(R.id.head3);
        this.data3 = root.findViewById(R.id.data3);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalkerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent leaves the root's layout_ attributes without LayoutParams
        // until it is attached, for example by setContentView.
        return new ActivityWalkerProfileBinding(inflater.inflate(R.layout.activity_walker_profile, null, false));
    }
}
