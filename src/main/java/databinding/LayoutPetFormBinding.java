/*
 * Inflates layout_pet_form with no parent and looks up each named view once, in the private
 * constructor, so callers get typed fields instead of calling findViewById again. The static
 * inflate method is the only way to build it, and getRoot returns the inflated tree for the caller
 * to show or attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;

/** Views of the layout_pet_form layout (the pet form of OnboardingDetailsPet). */
public final class LayoutPetFormBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView imvPet;
    @NonNull
    public final ImageView addImgIcon;
    @NonNull
    public final ImageView changeImgIcon;
    @NonNull
    public final EditText petnameOnboarding;
    @NonNull
    public final EditText breedPetOnboarding;
    @NonNull
    public final EditText agePetOnboarding;
    @NonNull
    public final TextView maleBtn;
    @NonNull
    public final TextView femaleBtn;
    @NonNull
    public final Button btnSubmit;

    /**
     * Each lookup searches the whole inflated tree. The layout must contain every one of these
     * ids, because findViewById returns null for an id it cannot find.
     */
    private LayoutPetFormBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.imvPet = rootView.findViewById(R.id.imv_pet);
        this.addImgIcon = rootView.findViewById(R.id.add_img_icon);
        this.changeImgIcon = rootView.findViewById(R.id.change_img_icon);
        this.petnameOnboarding = rootView.findViewById(R.id.petname_onboarding);
        this.breedPetOnboarding = rootView.findViewById(R.id.breed_pet_onboarding);
        this.agePetOnboarding = rootView.findViewById(R.id.age_pet_onboarding);
        this.maleBtn = rootView.findViewById(R.id.male_btn);
        this.femaleBtn = rootView.findViewById(R.id.female_btn);
        this.btnSubmit = rootView.findViewById(R.id.btn_submit);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPetFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the detached root. The root's XML layout_
        // params stay unapplied until the caller attaches it.
        return new LayoutPetFormBinding(inflater.inflate(R.layout.layout_pet_form, null, false));
    }
}
